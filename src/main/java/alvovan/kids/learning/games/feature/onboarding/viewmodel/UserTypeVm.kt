/*
 * Keeps a boolean LiveData per user type. Choosing a type saves its id through AgeLanguageUtils,
 * posts to typeSelected, and then posts true to that type's LiveData and false to the others.
 */
package alvovan.kids.learning.games.feature.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvovan.lib.enums.UserType
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.utils.LiveEvent

class UserTypeVm : ViewModel() {

    private var typeToData: MutableMap<UserType, MutableLiveData<Boolean>> = mutableMapOf()
    val typeSelected = LiveEvent<Any>()

    fun setSelectedType(type: UserType) {
        AgeLanguageUtils.setSelectedType(type.id)
        typeSelected.postValue(Any())
        typeToData.forEach { (userType, liveData) ->
            liveData.postValue(userType == type)
        }
    }

    fun getTypeLiveData(type: UserType): MutableLiveData<Boolean> {
        // Each LiveData is created and cached on its first request, and a type that was never
        // requested gets no update.
        return typeToData[type] ?: MutableLiveData<Boolean>().apply {
            typeToData[type] = this
        }
    }
}
