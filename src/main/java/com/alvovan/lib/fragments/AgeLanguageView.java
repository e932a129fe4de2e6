/*
 * A RelativeLayout holding a language wheel, an age wheel and a next button, which every
 * constructor inflates. setAgeLanguageListenerAndSetupView must run before anything else: it
 * stores the listener, and setupView fetches configurations asynchronously and wires up the wheel
 * and button callbacks. When configurations arrive, handleConfigurations has the listener fill the
 * country list, sorts it with id 1 first, fills the wheel and selects the default language and
 * age. nextButtonClick saves the chosen ids locally and, when its flag is false and an account is
 * logged in, also sends them to the server before notifying the listener.
 */
package com.alvovan.lib.fragments;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alvovan.lib.R;
import com.alvovan.lib.managers.LoginManager;
import com.alvovan.lib.managers.RequestsManager;
import com.alvovan.lib.repository.model.Account;
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase;
import com.alvovan.lib.server.ConfigurationsResponse;
import com.alvovan.lib.server.common.ServerError;
import com.alvovan.lib.server.listeners.RequestListener;
import com.alvovan.lib.utils.AgeLanguageUtils;
import com.alvovan.lib.utils.LogUtils;
import com.alvovan.lib.views.wheel.AgeWheelView;
import com.alvovan.lib.views.wheel.CountryWheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class AgeLanguageView extends RelativeLayout {
    /**
     * Most paths dereference this field without a null check, so it must be set through
     * setAgeLanguageListenerAndSetupView before configurations arrive or any wheel or button event
     * fires.
     */
    private AgeLanguageListener listener;
    private Button nextButton;
    private CountryWheelView countryWheel;
    private AgeWheelView ageWheel;

    public AgeLanguageView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, inflate returns this view itself, so the child lookups
        // search this layout.
        View page = inflater.inflate(R.layout.age_language_fragment, this, true);
        countryWheel = (CountryWheelView) page.findViewById(R.id.country_wheel);
        ageWheel = (AgeWheelView) page.findViewById(R.id.age_wheel);
        nextButton = (Button) page.findViewById(R.id.age_language_default_nextbutton);
    }

    public AgeLanguageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AgeLanguageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AgeLanguageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * This is the only place the listener is assigned, and setupView starts callbacks that depend
     * on it, so the assignment has to come first.
     */
    public void setAgeLanguageListenerAndSetupView(AgeLanguageListener listener) {
        this.listener = listener;
        setupView();
    }

    /**
     * The external button calls nextButtonClick with the given flag, whereas the built-in button
     * always passes false. Passing true skips the account update and onAgeLanguageUpdated, so only
     * onButtonClicked fires.
     */
    public void replaceButtonWithExternal(View externalButton, boolean isUpdateOnServer) {
        nextButton.setVisibility(View.GONE);
        if (externalButton != null) {
            externalButton.setOnClickListener(v -> {
                nextButtonClick(isUpdateOnServer);
            });
        }
    }

    /**
     * This takes a wheel position, the same kind of value selectLanguageIfAvailable passes to
     * setCurrentItem, not a language id.
     */
    public void setSelectedLanguage(int selectedLanguage) {
        this.countryWheel.setCurrentItem(selectedLanguage);
    }

    public int getPreferredLanguage() {
        return ((CountryWheelView.CountryValue) countryWheel.getSelectedItem()).id;
    }

    public String getPreferredLanguageName() {
        return ((CountryWheelView.CountryValue) countryWheel.getSelectedItem()).name;
    }

    public int getPreferredAge() {
        return ((AgeWheelView.AgeValue) ageWheel.getSelectedItem()).id;
    }

    public String getPreferredAgeName() {
        return ((AgeWheelView.AgeValue) ageWheel.getSelectedItem()).name;
    }

    public void setupView() {
        // The use case is fetched from Koin on every call. Errors are ignored, so after a failed
        // fetch the wheels stay unfilled by this view.
        GetConfigurationsUseCase getConfigurationsUseCase = KoinJavaComponent.get(GetConfigurationsUseCase.class);
        getConfigurationsUseCase.execute()
                .subscribe(response -> {
                    handleConfigurations(countryWheel, ageWheel, response);
                }, error -> {
                });

        countryWheel.setWheelViewChangeListener(newValue -> {
            // Both wheel listeners pass the age wheel. Here it goes along with the newly chosen
            // country value.
            this.listener.onLanguageWheelScrolled(ageWheel, newValue);
        });

        ageWheel.setWheelViewChangeListener(newValue -> {
            this.listener.onAgeWheelScrolled(ageWheel, newValue);
        });

        nextButton.setOnClickListener(v -> {
            nextButtonClick(false);
        });
    }

    public void nextButtonClick(boolean isUpdateOnServer) {

        // Both wheels need a selected item. Without one, nothing is saved and no listener callback
        // runs.
        if (countryWheel != null && countryWheel.getSelectedItem() != null &&
                ageWheel != null && ageWheel.getSelectedItem() != null) {

            // The selected ids are saved locally before any server work, so they persist even if
            // the request below fails.
            AgeLanguageUtils.setSelectedAge(((AgeWheelView.AgeValue) ageWheel.getSelectedItem()).id);
            AgeLanguageUtils.setSelectedLanguage(((CountryWheelView.CountryValue) countryWheel.getSelectedItem()).id);
            if (!isUpdateOnServer) {
                Account currentAccount = LoginManager.getInstance().getCurrentAccount();
                // The account is changed in memory before the request is sent. On success it is
                // stored again and onAgeLanguageUpdated fires; on error the failure is only logged
                // and onAgeLanguageUpdated never fires.
                if (currentAccount != null && LoginManager.getInstance().isLoggedIn()) {
                    currentAccount.setPreferredLanguage(((CountryWheelView.CountryValue) countryWheel.getSelectedItem()).id);
                    currentAccount.setPreferredAgeGroup(((AgeWheelView.AgeValue) ageWheel.getSelectedItem()).id);
                    final Account account = currentAccount;
                    RequestsManager.getInstance().updateAgeLanguage(new RequestListener() {
                        @Override
                        public void onRequestSucceed(Object responseObject) {
                            LoginManager.getInstance().setCurrentAccount(account);
                            listener.onAgeLanguageUpdated();
                        }

                        @Override
                        public void onRequestError(ServerError error) {
                            LogUtils.loge("zprofile update error " + error.getMessage());
                        }
                    });
                } else {
                    // When no account is logged in, nothing is sent to the server and the update
                    // is reported at once.
                    listener.onAgeLanguageUpdated();
                }
            }
            // This runs synchronously whatever the flag or login state, so it usually fires before
            // any server response.
            listener.onButtonClicked();
        }
    }

    private void handleConfigurations(CountryWheelView countryWheel, AgeWheelView ageWheel, ConfigurationsResponse configurations) {
        // The list starts empty, and only the listener's configurationsReceived can fill it. If
        // the listener adds nothing, the country wheel receives no items.
        List<CountryWheelView.CountryValue> countries = new ArrayList<>();

        listener.configurationsReceived(countries, countryWheel, ageWheel, configurations);
        // sort by name
        Collections.sort(countries, (country, country2) -> country.name.compareTo(country2.name));
        // move the language with id 1 to the top
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).id == 1) {
                CountryWheelView.CountryValue selectedCountry = countries.get(i);
                countries.remove(selectedCountry);
                countries.add(0, selectedCountry);
            }
        }
        // The listener sees the final order before any item is added to the wheel.
        listener.onLanguagesListSorted(countries);
        for (CountryWheelView.CountryValue country : countries) {
            countryWheel.addItem(country);
        }
        // The returned index is the match position, or 0 when the default language is absent.
        int selectedCountryIndex = selectLanguageIfAvailable(countries, countryWheel, configurations);
        listener.onReadyToInitAges(countries, ageWheel, countryWheel, configurations, selectedCountryIndex);
        // This view never adds ages to the wheel itself. Selection runs after onReadyToInitAges so
        // that whatever that callback places in the wheel can be chosen.
        selectAgeIfAvailable(ageWheel);
    }

    public void selectAgeIfAvailable(AgeWheelView ageWheel) {
        int selectedAgeGroup = getAgeGroup(listener.requestDefaultAgeGroup());
        AgeWheelView.AgeValue ageForSelection = null;
        // There is no break, so if several items share the wanted id, the last one is selected.
        for (int i = 0; i < ageWheel.count(); i++) {
            if (((AgeWheelView.AgeValue) ageWheel.getItem(i)).id == selectedAgeGroup) {
                ageForSelection = (AgeWheelView.AgeValue) ageWheel.getItem(i);
            }
        }
        if (ageForSelection != null) {
            final AgeWheelView.AgeValue age = ageForSelection;
            ageWheel.setSelectedItem(ageForSelection);

            if (listener != null) {
                // The callback is posted rather than called directly, so it runs on a later
                // main-thread pass after the selection has been applied.
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.onAgeWheelScrolled(ageWheel, age);
                });
            }
        } else {
            // The fallback selects the first age without notifying onAgeWheelScrolled.
            ageWheel.setSelectedItem((AgeWheelView.AgeValue) ageWheel.getItem(0));
        }
    }


    /**
     * A non-null value from the listener takes precedence over the id stored in AgeLanguageUtils.
     */
    private int getAgeGroup(Integer ageGroup) {
        int selectedAgeGroup;
        if (ageGroup != null) {
            selectedAgeGroup = ageGroup;
        } else {
            selectedAgeGroup = AgeLanguageUtils.getAgeId();
        }
        return selectedAgeGroup;
    }

    public int selectLanguageIfAvailable(List<CountryWheelView.CountryValue> countries, CountryWheelView countryWheel, ConfigurationsResponse configurations) {
        int selectedLan;
        CountryWheelView.CountryValue countryForSelection = null;
        Integer language = listener.requestDefaultLanguage(configurations);
        // Get default language
        if (language != null) {
            selectedLan = language;
        } else {
            Integer languageId = AgeLanguageUtils.getLanguageId();
            selectedLan = languageId;
        }
        // For example, with ids [1, 3, 7] and a default of 7, the position is 2. With a default of
        // 9 there is no match, the position stays 0 and the wheel moves to the first item.
        int position = 0;
        for (int i = 0; i < countries.size(); i++) {
            CountryWheelView.CountryValue country = countries.get(i);
            if (country.id == selectedLan) {
                position = i;
                countryForSelection = countries.get(i);
            }
        }

        if (countryForSelection != null) {
            countryWheel.setCurrentItem(position);
        } else {
            countryWheel.setCurrentItem(0);
        }
        return position;
    }

    /**
     * Only the country wheel is hidden. Its selection is still read and saved by nextButtonClick.
     */
    public void hideContries() {
        this.countryWheel.setVisibility(GONE);
    }

    /**
     * During loading, the methods are called in this order: configurationsReceived,
     * onLanguagesListSorted, requestDefaultLanguage, onReadyToInitAges, requestDefaultAgeGroup,
     * and then a posted onAgeWheelScrolled. Returning null from either request method makes the
     * view use the ids stored in AgeLanguageUtils.
     */
    public interface AgeLanguageListener {
        Integer requestDefaultLanguage(ConfigurationsResponse configurations);

        Integer requestDefaultAgeGroup();

        void configurationsReceived(List<CountryWheelView.CountryValue> countries, CountryWheelView countryWheel, AgeWheelView ageWheel, ConfigurationsResponse configurations);

        void onLanguagesListSorted(List<CountryWheelView.CountryValue> countries);

        void onReadyToInitAges(List<CountryWheelView.CountryValue> countries, AgeWheelView ageWheel, CountryWheelView countryWheel, ConfigurationsResponse configurations, int selectedCountry);

        void onLanguageWheelScrolled(AgeWheelView ageWheel, CountryWheelView.CountryValue newValue);

        void onAgeWheelScrolled(AgeWheelView ageWheel, AgeWheelView.AgeValue newValue);

        void onButtonClicked();

        void onAgeLanguageUpdated();
    }
}
