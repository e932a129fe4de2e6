/*
 * Maps Android layout resource ids and root-view tags to the ViewDataBinding classes for this
 * package's 44 bound layouts. A layout id is first turned into a dense constant from 1 to 44
 * through INTERNAL_LAYOUT_ID_LOOKUP, and that constant picks a switch case. Inside the case, the
 * view's tag string picks which binding class to build, because some layouts exist in
 * resource-qualified variants (sw600dp, ar, iw and combinations), each with its own class.
 * getLayoutId goes the other way, from a tag string to the layout resource id, and
 * convertBrIdToString turns a binding variable index into its name.
 */
package alvovan.kids.learning.games;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alvovan.kids.learning.games.databinding.ActivityMarketBindingImpl;
import alvovan.kids.learning.games.databinding.DialogAlreadyPaidBindingImpl;
import alvovan.kids.learning.games.databinding.DialogDeleteGameBindingImpl;
import alvovan.kids.learning.games.databinding.DialogDismissOfferBindingImpl;
import alvovan.kids.learning.games.databinding.DialogFeedbackBindingImpl;
import alvovan.kids.learning.games.databinding.DialogParentalGateBindingImpl;
import alvovan.kids.learning.games.databinding.DialogProfileConstructionBindingImpl;
import alvovan.kids.learning.games.databinding.DialogSearchFeaturedBindingImpl;
import alvovan.kids.learning.games.databinding.DialogXButtonClickedBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentCourseBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentDrawStarBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentFollowupCourseBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentForgotPasswordBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentForgotPasswordBindingSw600dpImpl;
import alvovan.kids.learning.games.databinding.FragmentForgotPasswordSentBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentForgotPasswordSentBindingSw600dpImpl;
import alvovan.kids.learning.games.databinding.FragmentLearnEnglishWelcomeBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentLearnEnglishWelcomeBindingSw600dpImpl;
import alvovan.kids.learning.games.databinding.FragmentLoggerBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentOfferBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentOfferBindingSw600dpImpl;
import alvovan.kids.learning.games.databinding.FragmentPlayOfflineBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentRateUsKidsBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentShopsBindingImpl;
import alvovan.kids.learning.games.databinding.ItemCourseBindingImpl;
import alvovan.kids.learning.games.databinding.ItemCourseMetadataBindingImpl;
import alvovan.kids.learning.games.databinding.ItemCurriculumBindingImpl;
import alvovan.kids.learning.games.databinding.ItemGetMoreCoursesBindingImpl;
import alvovan.kids.learning.games.databinding.ItemModelBaseSimpleBindingImpl;
import alvovan.kids.learning.games.databinding.ItemModelBaseWithMetaBindingImpl;
import alvovan.kids.learning.games.databinding.ItemNoSearchResultsBindingImpl;
import alvovan.kids.learning.games.databinding.ItemPlayOfflinePlaceholderBindingImpl;
import alvovan.kids.learning.games.databinding.ItemSketchBindingImpl;
import alvovan.kids.learning.games.databinding.MarketingConsentDialogBindingImpl;
import alvovan.kids.learning.games.databinding.NewSplashScreenFragmentBindingImpl;
import alvovan.kids.learning.games.databinding.OfferPlanSelectorViewBindingArImpl;
import alvovan.kids.learning.games.databinding.OfferPlanSelectorViewBindingImpl;
import alvovan.kids.learning.games.databinding.OfferPlanSelectorViewBindingIwImpl;
import alvovan.kids.learning.games.databinding.OfferScreenButtonBindingImpl;
import alvovan.kids.learning.games.databinding.OnboardingCompleteRegistrationBindingImpl;
import alvovan.kids.learning.games.databinding.OnboardingPage1UsertypeBindingImpl;
import alvovan.kids.learning.games.databinding.OnboardingPage1UsertypeBindingSw600dpImpl;
import alvovan.kids.learning.games.databinding.OnboardingPage2CountryageBindingImpl;
import alvovan.kids.learning.games.databinding.OnboardingPage3LoginchooserBindingImpl;
import alvovan.kids.learning.games.databinding.OnboardingPage3LoginchooserBindingSw600dpImpl;
import alvovan.kids.learning.games.databinding.PopupRecyclerListBindingImpl;
import alvovan.kids.learning.games.databinding.PopupSelectedTextviewBindingImpl;
import alvovan.kids.learning.games.databinding.PopupTextviewBindingImpl;
import alvovan.kids.learning.games.databinding.PopupTextviewBoldBindingImpl;
import alvovan.kids.learning.games.databinding.PrivacyPolicyTermsLayoutBindingImpl;
import alvovan.kids.learning.games.databinding.RateUsFiveStarsBindingImpl;
import alvovan.kids.learning.games.databinding.WelcomeFragmentBindingArImpl;
import alvovan.kids.learning.games.databinding.WelcomeFragmentBindingArSw600dpImpl;
import alvovan.kids.learning.games.databinding.WelcomeFragmentBindingImpl;
import alvovan.kids.learning.games.databinding.WelcomeFragmentBindingIwImpl;
import alvovan.kids.learning.games.databinding.WelcomeFragmentBindingIwSw600dpImpl;

/**
 * All state lives in static tables filled by static initializers, so instances have no fields of
 * their own and any two instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 44 with no gaps. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 is free to mean that the layout is not
   * one of these. Each constant appears once as a put value in the static block and once as a
   * switch case in getDataBinder. A new layout needs a constant here, a put, a case, and its tags
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMARKET = 1;

  private static final int LAYOUT_DIALOGALREADYPAID = 2;

  private static final int LAYOUT_DIALOGDELETEGAME = 3;

  private static final int LAYOUT_DIALOGDISMISSOFFER = 4;

  private static final int LAYOUT_DIALOGFEEDBACK = 5;

  private static final int LAYOUT_DIALOGPARENTALGATE = 6;

  private static final int LAYOUT_DIALOGPROFILECONSTRUCTION = 7;

  private static final int LAYOUT_DIALOGSEARCHFEATURED = 8;

  private static final int LAYOUT_DIALOGXBUTTONCLICKED = 9;

  private static final int LAYOUT_FRAGMENTCOURSE = 10;

  private static final int LAYOUT_FRAGMENTDRAWSTAR = 11;

  private static final int LAYOUT_FRAGMENTFOLLOWUPCOURSE = 12;

  /**
   * fragment_forgot_password has two tag variants, the plain layout directory and layout-sw600dp,
   * and each variant is bound by its own class in the matching case of getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 13;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDSENT = 14;

  private static final int LAYOUT_FRAGMENTLEARNENGLISHWELCOME = 15;

  private static final int LAYOUT_FRAGMENTLOGGER = 16;

  private static final int LAYOUT_FRAGMENTOFFER = 17;

  private static final int LAYOUT_FRAGMENTPLAYOFFLINE = 18;

  private static final int LAYOUT_FRAGMENTRATEUSKIDS = 19;

  private static final int LAYOUT_FRAGMENTSHOPS = 20;

  private static final int LAYOUT_ITEMCOURSE = 21;

  private static final int LAYOUT_ITEMCOURSEMETADATA = 22;

  private static final int LAYOUT_ITEMCURRICULUM = 23;

  private static final int LAYOUT_ITEMGETMORECOURSES = 24;

  private static final int LAYOUT_ITEMMODELBASESIMPLE = 25;

  private static final int LAYOUT_ITEMMODELBASEWITHMETA = 26;

  private static final int LAYOUT_ITEMNOSEARCHRESULTS = 27;

  private static final int LAYOUT_ITEMPLAYOFFLINEPLACEHOLDER = 28;

  private static final int LAYOUT_ITEMSKETCH = 29;

  private static final int LAYOUT_MARKETINGCONSENTDIALOG = 30;

  private static final int LAYOUT_NEWSPLASHSCREENFRAGMENT = 31;

  /**
   * offer_plan_selector_view has three variants: the plain layout plus the layout-ar and layout-iw
   * language-qualified directories.
   */
  private static final int LAYOUT_OFFERPLANSELECTORVIEW = 32;

  private static final int LAYOUT_OFFERSCREENBUTTON = 33;

  private static final int LAYOUT_ONBOARDINGCOMPLETEREGISTRATION = 34;

  private static final int LAYOUT_ONBOARDINGPAGE1USERTYPE = 35;

  private static final int LAYOUT_ONBOARDINGPAGE2COUNTRYAGE = 36;

  private static final int LAYOUT_ONBOARDINGPAGE3LOGINCHOOSER = 37;

  private static final int LAYOUT_POPUPRECYCLERLIST = 38;

  private static final int LAYOUT_POPUPSELECTEDTEXTVIEW = 39;

  private static final int LAYOUT_POPUPTEXTVIEW = 40;

  private static final int LAYOUT_POPUPTEXTVIEWBOLD = 41;

  private static final int LAYOUT_PRIVACYPOLICYTERMSLAYOUT = 42;

  private static final int LAYOUT_RATEUSFIVESTARS = 43;

  /**
   * welcome_fragment has the most variants, five in all, combining the ar and iw language
   * qualifiers with sw600dp. As the last constant, 44 is also the highest value the lookup can
   * return.
   */
  private static final int LAYOUT_WELCOMEFRAGMENT = 44;

  /**
   * Keyed by the R.layout resource id and valued by the local constant above. The initial capacity
   * of 44 equals the number of puts, one per layout, so each resource id appears once even when
   * the layout has several qualified variants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Only the single R.layout id of each layout is stored here, and all qualified variants of a
    // layout share that id. The variants are told apart later by the view tag, not by this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market, LAYOUT_ACTIVITYMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_already_paid, LAYOUT_DIALOGALREADYPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_game, LAYOUT_DIALOGDELETEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dismiss_offer, LAYOUT_DIALOGDISMISSOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_parental_gate, LAYOUT_DIALOGPARENTALGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_construction, LAYOUT_DIALOGPROFILECONSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_featured, LAYOUT_DIALOGSEARCHFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_x_button_clicked, LAYOUT_DIALOGXBUTTONCLICKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draw_star, LAYOUT_FRAGMENTDRAWSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followup_course, LAYOUT_FRAGMENTFOLLOWUPCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_sent, LAYOUT_FRAGMENTFORGOTPASSWORDSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_english_welcome, LAYOUT_FRAGMENTLEARNENGLISHWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logger, LAYOUT_FRAGMENTLOGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_offline, LAYOUT_FRAGMENTPLAYOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_us_kids, LAYOUT_FRAGMENTRATEUSKIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shops, LAYOUT_FRAGMENTSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course, LAYOUT_ITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_metadata, LAYOUT_ITEMCOURSEMETADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_curriculum, LAYOUT_ITEMCURRICULUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_get_more_courses, LAYOUT_ITEMGETMORECOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model_base_simple, LAYOUT_ITEMMODELBASESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model_base_with_meta, LAYOUT_ITEMMODELBASEWITHMETA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_search_results, LAYOUT_ITEMNOSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_offline_placeholder, LAYOUT_ITEMPLAYOFFLINEPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sketch, LAYOUT_ITEMSKETCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketing_consent_dialog, LAYOUT_MARKETINGCONSENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_splash_screen_fragment, LAYOUT_NEWSPLASHSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_plan_selector_view, LAYOUT_OFFERPLANSELECTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_screen_button, LAYOUT_OFFERSCREENBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_complete_registration, LAYOUT_ONBOARDINGCOMPLETEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_page1_usertype, LAYOUT_ONBOARDINGPAGE1USERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_page2_countryage, LAYOUT_ONBOARDINGPAGE2COUNTRYAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_page3_loginchooser, LAYOUT_ONBOARDINGPAGE3LOGINCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_recycler_list, LAYOUT_POPUPRECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_selected_textview, LAYOUT_POPUPSELECTEDTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_textview, LAYOUT_POPUPTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_textview_bold, LAYOUT_POPUPTEXTVIEWBOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_terms_layout, LAYOUT_PRIVACYPOLICYTERMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_us_five_stars, LAYOUT_RATEUSFIVESTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_fragment, LAYOUT_WELCOMEFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. An unknown layout id returns null without reading
   * the view. For a known id the view must carry a non-null tag, or a RuntimeException is thrown.
   * The tag is then compared with exact String.equals against each tag the layout's case accepts.
   * A mismatch throws IllegalArgumentException naming the layout and the received tag. The
   * component argument is passed unchanged into the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_offer gives 17 (LAYOUT_FRAGMENTOFFER), while a resource id that
    // was never put in the static block gives SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored constant is positive, so this test separates known layouts from unknown ones,
    // and an unknown id falls through to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of these layouts, so views of other
      // layouts are not required to carry a tag.
      final Object tag = view.getTag();
      // A null tag is rejected once, before the switch, so no case needs its own null check; this
      // message does not name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the table can hold, 1 through 44, has a case below, and every case either
      // returns or throws. So the trailing return null is reached only for ids that are not in the
      // table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMARKET: {
          // Calling equals on the string literal returns false for a tag that is not a String, so
          // such a tag reaches the throw below, and its toString appears in the message.
          if ("layout/activity_market_0".equals(tag)) {
            // Each call constructs a new binding from the given component and view; nothing here
            // caches or reuses binding objects.
            return new ActivityMarketBindingImpl(component, view);
          }
          // This throw is reached when the view's tag is non-null but is not the single tag
          // accepted for activity_market, for example a tag naming another layout.
          throw new IllegalArgumentException("The tag for activity_market is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALREADYPAID: {
          if ("layout/dialog_already_paid_0".equals(tag)) {
            return new DialogAlreadyPaidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_already_paid is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEGAME: {
          if ("layout/dialog_delete_game_0".equals(tag)) {
            return new DialogDeleteGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISMISSOFFER: {
          if ("layout/dialog_dismiss_offer_0".equals(tag)) {
            return new DialogDismissOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dismiss_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACK: {
          if ("layout/dialog_feedback_0".equals(tag)) {
            return new DialogFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPARENTALGATE: {
          if ("layout/dialog_parental_gate_0".equals(tag)) {
            return new DialogParentalGateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_parental_gate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROFILECONSTRUCTION: {
          if ("layout/dialog_profile_construction_0".equals(tag)) {
            return new DialogProfileConstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_construction is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHFEATURED: {
          if ("layout/dialog_search_featured_0".equals(tag)) {
            return new DialogSearchFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGXBUTTONCLICKED: {
          if ("layout/dialog_x_button_clicked_0".equals(tag)) {
            return new DialogXButtonClickedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_x_button_clicked is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSE: {
          if ("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWSTAR: {
          if ("layout/fragment_draw_star_0".equals(tag)) {
            return new FragmentDrawStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_star is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWUPCOURSE: {
          if ("layout/fragment_followup_course_0".equals(tag)) {
            return new FragmentFollowupCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_followup_course is invalid. Received: " + tag);
        }
        // Two tags share this layout id: the layout-sw600dp tag builds the Sw600dp class, and the
        // plain layout tag builds the default class. Matching is exact, so the order of the two
        // checks does not change the result, and neither literal can match the other's tag.
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout-sw600dp/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        // This is the same two-way choice as above with the checks in the other order, default
        // first. The outcome is identical because at most one literal can equal a given tag.
        case  LAYOUT_FRAGMENTFORGOTPASSWORDSENT: {
          if ("layout/fragment_forgot_password_sent_0".equals(tag)) {
            return new FragmentForgotPasswordSentBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_forgot_password_sent_0".equals(tag)) {
            return new FragmentForgotPasswordSentBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_sent is invalid. Received: " + tag);
        }
        // sw600dp and default variants, each with its own binding class; any other tag throws.
        case  LAYOUT_FRAGMENTLEARNENGLISHWELCOME: {
          if ("layout/fragment_learn_english_welcome_0".equals(tag)) {
            return new FragmentLearnEnglishWelcomeBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_learn_english_welcome_0".equals(tag)) {
            return new FragmentLearnEnglishWelcomeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn_english_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGGER: {
          if ("layout/fragment_logger_0".equals(tag)) {
            return new FragmentLoggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logger is invalid. Received: " + tag);
        }
        // Example: the tag 'layout-sw600dp/fragment_offer_0' returns
        // FragmentOfferBindingSw600dpImpl and 'layout/fragment_offer_0' returns
        // FragmentOfferBindingImpl. Any other tag, such as 'layout-ar/fragment_offer_0', throws,
        // since no such variant is listed.
        case  LAYOUT_FRAGMENTOFFER: {
          if ("layout-sw600dp/fragment_offer_0".equals(tag)) {
            return new FragmentOfferBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_offer_0".equals(tag)) {
            return new FragmentOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYOFFLINE: {
          if ("layout/fragment_play_offline_0".equals(tag)) {
            return new FragmentPlayOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATEUSKIDS: {
          if ("layout/fragment_rate_us_kids_0".equals(tag)) {
            return new FragmentRateUsKidsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rate_us_kids is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPS: {
          if ("layout/fragment_shops_0".equals(tag)) {
            return new FragmentShopsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shops is invalid. Received: " + tag);
        }
        // The item layouts from here on each accept exactly one tag and build one class; any other
        // non-null tag throws IllegalArgumentException.
        case  LAYOUT_ITEMCOURSE: {
          if ("layout/item_course_0".equals(tag)) {
            return new ItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEMETADATA: {
          if ("layout/item_course_metadata_0".equals(tag)) {
            return new ItemCourseMetadataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_metadata is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRICULUM: {
          if ("layout/item_curriculum_0".equals(tag)) {
            return new ItemCurriculumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_curriculum is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGETMORECOURSES: {
          if ("layout/item_get_more_courses_0".equals(tag)) {
            return new ItemGetMoreCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_get_more_courses is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODELBASESIMPLE: {
          if ("layout/item_model_base_simple_0".equals(tag)) {
            return new ItemModelBaseSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model_base_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODELBASEWITHMETA: {
          if ("layout/item_model_base_with_meta_0".equals(tag)) {
            return new ItemModelBaseWithMetaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model_base_with_meta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOSEARCHRESULTS: {
          if ("layout/item_no_search_results_0".equals(tag)) {
            return new ItemNoSearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYOFFLINEPLACEHOLDER: {
          if ("layout/item_play_offline_placeholder_0".equals(tag)) {
            return new ItemPlayOfflinePlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_offline_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKETCH: {
          if ("layout/item_sketch_0".equals(tag)) {
            return new ItemSketchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sketch is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETINGCONSENTDIALOG: {
          if ("layout/marketing_consent_dialog_0".equals(tag)) {
            return new MarketingConsentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marketing_consent_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSPLASHSCREENFRAGMENT: {
          if ("layout/new_splash_screen_fragment_0".equals(tag)) {
            return new NewSplashScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_splash_screen_fragment is invalid. Received: " + tag);
        }
        // Three language variants share this id: ar, iw and the default. The tag on the view, not
        // the device configuration read here, decides which of the three classes is built.
        case  LAYOUT_OFFERPLANSELECTORVIEW: {
          if ("layout-ar/offer_plan_selector_view_0".equals(tag)) {
            return new OfferPlanSelectorViewBindingArImpl(component, view);
          }
          if ("layout-iw/offer_plan_selector_view_0".equals(tag)) {
            return new OfferPlanSelectorViewBindingIwImpl(component, view);
          }
          if ("layout/offer_plan_selector_view_0".equals(tag)) {
            return new OfferPlanSelectorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_plan_selector_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERSCREENBUTTON: {
          if ("layout/offer_screen_button_0".equals(tag)) {
            return new OfferScreenButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_screen_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGCOMPLETEREGISTRATION: {
          if ("layout/onboarding_complete_registration_0".equals(tag)) {
            return new OnboardingCompleteRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_complete_registration is invalid. Received: " + tag);
        }
        // sw600dp is checked before the default, the same two-way choice as fragment_offer.
        case  LAYOUT_ONBOARDINGPAGE1USERTYPE: {
          if ("layout-sw600dp/onboarding_page1_usertype_0".equals(tag)) {
            return new OnboardingPage1UsertypeBindingSw600dpImpl(component, view);
          }
          if ("layout/onboarding_page1_usertype_0".equals(tag)) {
            return new OnboardingPage1UsertypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_page1_usertype is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPAGE2COUNTRYAGE: {
          if ("layout/onboarding_page2_countryage_0".equals(tag)) {
            return new OnboardingPage2CountryageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_page2_countryage is invalid. Received: " + tag);
        }
        // sw600dp is checked before the default, and each variant has its own binding class.
        case  LAYOUT_ONBOARDINGPAGE3LOGINCHOOSER: {
          if ("layout-sw600dp/onboarding_page3_loginchooser_0".equals(tag)) {
            return new OnboardingPage3LoginchooserBindingSw600dpImpl(component, view);
          }
          if ("layout/onboarding_page3_loginchooser_0".equals(tag)) {
            return new OnboardingPage3LoginchooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_page3_loginchooser is invalid. Received: " + tag);
        }
        // The popup layouts below each accept a single tag and build a single class.
        case  LAYOUT_POPUPRECYCLERLIST: {
          if ("layout/popup_recycler_list_0".equals(tag)) {
            return new PopupRecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_recycler_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSELECTEDTEXTVIEW: {
          if ("layout/popup_selected_textview_0".equals(tag)) {
            return new PopupSelectedTextviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_selected_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTEXTVIEW: {
          if ("layout/popup_textview_0".equals(tag)) {
            return new PopupTextviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTEXTVIEWBOLD: {
          if ("layout/popup_textview_bold_0".equals(tag)) {
            return new PopupTextviewBoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_textview_bold is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYPOLICYTERMSLAYOUT: {
          if ("layout/privacy_policy_terms_layout_0".equals(tag)) {
            return new PrivacyPolicyTermsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_policy_terms_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEUSFIVESTARS: {
          if ("layout/rate_us_five_stars_0".equals(tag)) {
            return new RateUsFiveStarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_us_five_stars is invalid. Received: " + tag);
        }
        // Five variants share one layout id. 'layout-ar-sw600dp/...' is checked before
        // 'layout-ar/...', but since equals is exact, neither check can shadow the other. Each
        // combined qualifier must be listed in full, so a tag such as
        // 'layout-sw600dp/welcome_fragment_0' matches none of the five and throws.
        case  LAYOUT_WELCOMEFRAGMENT: {
          if ("layout-ar-sw600dp/welcome_fragment_0".equals(tag)) {
            return new WelcomeFragmentBindingArSw600dpImpl(component, view);
          }
          if ("layout/welcome_fragment_0".equals(tag)) {
            return new WelcomeFragmentBindingImpl(component, view);
          }
          if ("layout-ar/welcome_fragment_0".equals(tag)) {
            return new WelcomeFragmentBindingArImpl(component, view);
          }
          // The iw-sw600dp variant needs its own literal, just like the ar-sw600dp one; the iw and
          // sw600dp checks alone would not match it.
          if ("layout-iw-sw600dp/welcome_fragment_0".equals(tag)) {
            return new WelcomeFragmentBindingIwSw600dpImpl(component, view);
          }
          if ("layout-iw/welcome_fragment_0".equals(tag)) {
            return new WelcomeFragmentBindingIwImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, so callers get null
    // rather than an exception for layouts this class does not own.
    return null;
  }

  /**
   * Overload for a root made of several views. It returns null for a null or empty array, and it
   * also ends in null for every other input, because no case here builds a binding from multiple
   * views. For a known id its only effect is the tag check on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null and zero length first keeps views[0] below from throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an unknown id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws here, just as the single-view method
      // does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to an R.layout id. A null tag and an unknown tag both give 0,
   * the same no-match value that the SparseIntArray lookup uses. Example:
   * 'layout-iw/welcome_fragment_0' gives R.layout.welcome_fragment. getDataBinder turns that id
   * into 44, and the same tag then selects WelcomeFragmentBindingIwImpl, so a tag leads back to
   * its own class.
   */
  @Override
  public int getLayoutId(String tag) {
    // The map holds no null key, so a lookup would also end in 0. Returning early just avoids
    // touching InnerLayoutIdLookup and so avoids triggering its static initializer.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // 56-entry map is built only when a tag is first looked up. Several tags map to one id; for
    // example, both fragment_offer tags give R.layout.fragment_offer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an absent tag is turned into 0
    // before any unboxing happens.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable index into its name through InnerBrLookup. Indices outside 0 to 14
   * return null, which is what SparseArray.get returns for an absent key. Example: 7 gives 'item'
   * and 14 gives 'vm'.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No range check is needed, because a negative or too-large index is simply an absent key and
    // yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call with three freshly constructed mappers: the androidx
   * base-adapters mapper and two mappers from other packages of the app. The data binding runtime
   * uses this list so that layouts and variables owned by those mappers are resolved there rather
   * than here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvovan.lib.DataBinderMapperImpl());
    result.add(new alvovan.kids.learning.games.player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names indexed by numeric id, 15 entries from 0 to 14. As a nested
   * class, its table is built only on the first use of sKeys, which happens only through
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Index 0 is '_all', the data binding name that stands for every property at once. The
      // remaining names are in alphabetical order, with ids counting up from 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "downloadVm");
      sKeys.put(4, "email");
      sKeys.put(5, "fontColor");
      sKeys.put(6, "globalPosition");
      sKeys.put(7, "item");
      sKeys.put(8, "keyboardActions");
      sKeys.put(9, "lightFontColor");
      sKeys.put(10, "position");
      sKeys.put(11, "relativeGlobalPosition");
      sKeys.put(12, "sectionId");
      sKeys.put(13, "sectionName");
      sKeys.put(14, "vm");
    }
  }

  /**
   * Maps each accepted root tag to its R.layout id. Its 56 tags cover the 44 layouts because 12
   * extra tags are qualified variants sharing an id. These strings must stay identical to the
   * literals tested in getDataBinder; a tag known here but not there would give an id whose case
   * then throws.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 56 matches the number of puts below, one per accepted tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Each tag is the resource directory name, a slash, the layout name and the suffix _0,
      // written exactly as in the literals of getDataBinder.
      sKeys.put("layout/activity_market_0", R.layout.activity_market);
      sKeys.put("layout/dialog_already_paid_0", R.layout.dialog_already_paid);
      sKeys.put("layout/dialog_delete_game_0", R.layout.dialog_delete_game);
      sKeys.put("layout/dialog_dismiss_offer_0", R.layout.dialog_dismiss_offer);
      sKeys.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
      sKeys.put("layout/dialog_parental_gate_0", R.layout.dialog_parental_gate);
      sKeys.put("layout/dialog_profile_construction_0", R.layout.dialog_profile_construction);
      sKeys.put("layout/dialog_search_featured_0", R.layout.dialog_search_featured);
      sKeys.put("layout/dialog_x_button_clicked_0", R.layout.dialog_x_button_clicked);
      sKeys.put("layout/fragment_course_0", R.layout.fragment_course);
      sKeys.put("layout/fragment_draw_star_0", R.layout.fragment_draw_star);
      sKeys.put("layout/fragment_followup_course_0", R.layout.fragment_followup_course);
      // Both forgot-password tags map to the same id; getDataBinder tells them apart again only by
      // comparing the tag.
      sKeys.put("layout-sw600dp/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_forgot_password_sent_0", R.layout.fragment_forgot_password_sent);
      sKeys.put("layout-sw600dp/fragment_forgot_password_sent_0", R.layout.fragment_forgot_password_sent);
      sKeys.put("layout/fragment_learn_english_welcome_0", R.layout.fragment_learn_english_welcome);
      sKeys.put("layout-sw600dp/fragment_learn_english_welcome_0", R.layout.fragment_learn_english_welcome);
      sKeys.put("layout/fragment_logger_0", R.layout.fragment_logger);
      sKeys.put("layout-sw600dp/fragment_offer_0", R.layout.fragment_offer);
      sKeys.put("layout/fragment_offer_0", R.layout.fragment_offer);
      sKeys.put("layout/fragment_play_offline_0", R.layout.fragment_play_offline);
      sKeys.put("layout/fragment_rate_us_kids_0", R.layout.fragment_rate_us_kids);
      sKeys.put("layout/fragment_shops_0", R.layout.fragment_shops);
      sKeys.put("layout/item_course_0", R.layout.item_course);
      sKeys.put("layout/item_course_metadata_0", R.layout.item_course_metadata);
      sKeys.put("layout/item_curriculum_0", R.layout.item_curriculum);
      sKeys.put("layout/item_get_more_courses_0", R.layout.item_get_more_courses);
      sKeys.put("layout/item_model_base_simple_0", R.layout.item_model_base_simple);
      sKeys.put("layout/item_model_base_with_meta_0", R.layout.item_model_base_with_meta);
      sKeys.put("layout/item_no_search_results_0", R.layout.item_no_search_results);
      sKeys.put("layout/item_play_offline_placeholder_0", R.layout.item_play_offline_placeholder);
      sKeys.put("layout/item_sketch_0", R.layout.item_sketch);
      sKeys.put("layout/marketing_consent_dialog_0", R.layout.marketing_consent_dialog);
      sKeys.put("layout/new_splash_screen_fragment_0", R.layout.new_splash_screen_fragment);
      // Three offer_plan_selector_view tags, ar, iw and plain, all give
      // R.layout.offer_plan_selector_view.
      sKeys.put("layout-ar/offer_plan_selector_view_0", R.layout.offer_plan_selector_view);
      sKeys.put("layout-iw/offer_plan_selector_view_0", R.layout.offer_plan_selector_view);
      sKeys.put("layout/offer_plan_selector_view_0", R.layout.offer_plan_selector_view);
      sKeys.put("layout/offer_screen_button_0", R.layout.offer_screen_button);
      sKeys.put("layout/onboarding_complete_registration_0", R.layout.onboarding_complete_registration);
      sKeys.put("layout-sw600dp/onboarding_page1_usertype_0", R.layout.onboarding_page1_usertype);
      sKeys.put("layout/onboarding_page1_usertype_0", R.layout.onboarding_page1_usertype);
      sKeys.put("layout/onboarding_page2_countryage_0", R.layout.onboarding_page2_countryage);
      sKeys.put("layout-sw600dp/onboarding_page3_loginchooser_0", R.layout.onboarding_page3_loginchooser);
      sKeys.put("layout/onboarding_page3_loginchooser_0", R.layout.onboarding_page3_loginchooser);
      sKeys.put("layout/popup_recycler_list_0", R.layout.popup_recycler_list);
      sKeys.put("layout/popup_selected_textview_0", R.layout.popup_selected_textview);
      sKeys.put("layout/popup_textview_0", R.layout.popup_textview);
      sKeys.put("layout/popup_textview_bold_0", R.layout.popup_textview_bold);
      sKeys.put("layout/privacy_policy_terms_layout_0", R.layout.privacy_policy_terms_layout);
      sKeys.put("layout/rate_us_five_stars_0", R.layout.rate_us_five_stars);
      // Five welcome_fragment tags share one id. The combined directories put the language
      // qualifier before sw600dp, as in layout-ar-sw600dp and layout-iw-sw600dp, and must match
      // the getDataBinder literals character for character.
      sKeys.put("layout-ar-sw600dp/welcome_fragment_0", R.layout.welcome_fragment);
      sKeys.put("layout/welcome_fragment_0", R.layout.welcome_fragment);
      sKeys.put("layout-ar/welcome_fragment_0", R.layout.welcome_fragment);
      sKeys.put("layout-iw-sw600dp/welcome_fragment_0", R.layout.welcome_fragment);
      sKeys.put("layout-iw/welcome_fragment_0", R.layout.welcome_fragment);
    }
  }
}
