/*
 * Runs a step-by-step flow for creating or editing a help entry across four tabs: categories,
 * subcategories, details and preview. Fragment callbacks move the user forward by selecting the
 * next tab with a Bundle of arguments, and onBackPressed walks back through the same steps. Each
 * step's Bundle carries the caller's "Data" extra forward. onComplete returns the finished entry
 * as JSON, with its action code, as the activity result. The static factories build intents that
 * open an existing entry straight on the details or preview tab.
 */
package com.daltador.alive.hellpal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileHelp;
import com.daltador.alive.hellpal.fragments.FragmentAbstractHelps;
import com.daltador.alive.hellpal.fragments.FragmentChooseCategoryBase;
import com.daltador.alive.hellpal.fragments.FragmentHelpDetails;
import com.daltador.alive.hellpal.fragments.TabFragmentAdapterCreateHelp;
import com.daltador.alive.hellpal.profile_section.ModelHelp;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoaderHelpSection;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoaderModel;
import com.daltador.alive.ui.activities.ActivityUtils;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;

public class ActivityCreateHelp extends HPActivityBase implements ITabFragmentBaseCallback, FragmentHelpDetails.IFragmentCreateHelpCallback,
        FragmentChooseCategoryBase.IFragmentChooseHelpCategoryCallBack {

    /**
     * Tab tags, also matched against the fragment tag in onBackPressed to pick the previous step.
     */
    public static final String TAB_FRAGMENT_CATEGORIES = "tab_fragment_categories";
    public static final String TAB_FRAGMENT_SUB_CATEGORIES = "tab_fragment_sub_categories";
    public static final String TAB_FRAGMENT_DETAILS = "tab_fragment_details";
    public static final String TAB_FRAGMENT_PREVIEW = "tab_fragment_preview";

    /**
     * Values stored under "Action". Create means details was reached by picking categories, so
     * back returns to subcategories. Update means details was opened directly, so back leaves the
     * activity.
     */
    public static final int ACTION_CREATE = 0;
    public static final int ACTION_UPDATE = 1;

    /**
     * Rebuilt on every onInitialize, handed to the current tab and exposed through getLoader.
     */
    private CatalogLoaderHelpSection _loader;

    @Override
    protected Transition createEnterTransition() {

        return transitionSlideRight();
    }

    @Override
    protected Transition createReturnTransition() {

        return transitionSlideRight();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment accountEnvironment) {

        setContentView(R.layout.activity_base_layout);

        // Only a fresh start chooses a tab; after recreation the restored fragments are kept.
        if (savedInstanceState == null) {

            // Falls back to the categories tab when the launching intent names no tab.
            if (!openTabByArguments(getIntent())) selectTab(TAB_FRAGMENT_CATEGORIES);
        }

        // Runs even after recreation, so a restored tab still receives a new loader.
        initFragment(accountEnvironment);
    }

    private void initFragment(IHPAccountEnvironment accountEnvironment) {

        _loader = new CatalogLoaderHelpSection(accountEnvironment,
                HPLanguageHelper.getCurrentAppLanguage(accountEnvironment));

        // Only the tab shown now is given the loader here; getLoader returns the same instance.
        FragmentTabsBase fragmentCurrent = getCurrentTab();

        if (fragmentCurrent instanceof FragmentAbstractHelps)
            ((FragmentAbstractHelps) fragmentCurrent).setLoader(_loader);
    }

    @Override
    public void onExit(FragmentTabsBase fragmentBase) {

        // Lets the return transition play before the activity closes.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onCloseFragment(FragmentTabsBase fragmentBase) {

        // Closing a fragment is treated like pressing back, so the step-back logic below applies.
        onBackPressed();
    }

    @Override
    public ICatalogLoaderModel getLoader() {

        return _loader;
    }

    @Override
    public void onBackPressed() {

        FragmentTabsBase fragmentBase = getCurrentTab();

        if (fragmentBase != null) {

            // The fragment handles back first; the tab switch runs only when it returns false.
            if (!fragmentBase.onBackPressed()) {

                switch (fragmentBase.getTag()) {

                    case TAB_FRAGMENT_SUB_CATEGORIES:

                        selectTab(TAB_FRAGMENT_CATEGORIES, null, true);
                        return;
                    case TAB_FRAGMENT_DETAILS:

                        // Bundle.getInt returns 0 for a missing key, so details without "Action"
                        // is treated as ACTION_CREATE.
                        int actionCreate = fragmentBase.getArguments().getInt("Action");

                        if (actionCreate == ACTION_CREATE) {

                            // For example, details opened from onOpenAddDescription (Action 0)
                            // goes back to subcategories, while details from createEditHelpIntent
                            // (Action 1) ends the activity.
                            selectTab(TAB_FRAGMENT_SUB_CATEGORIES, null, true);
                            return;
                        }

                        super.onBackPressed();
                        return;
                    case TAB_FRAGMENT_PREVIEW:

                        super.onBackPressed();

                    default:
                        super.onBackPressed();
                }
            }

        } else super.onBackPressed();
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {

        return new TabFragmentAdapterCreateHelp(getSupportFragmentManager());
    }

    @Override
    public void onOpenSubcategories(String categoryId, String categoryTitle) {

        Bundle bundle = new Bundle();

        // Copies the caller's data first, so each step keeps it.
        addCurrentDataToArgs(bundle);

        bundle.putString("Category", categoryId);
        bundle.putString("Title", categoryTitle);

        selectTab(TAB_FRAGMENT_SUB_CATEGORIES, bundle);
    }

    @Override
    public void onOpenAddDescription(String categoryId, String subCategoryId, String categoryTitle, String subCategoryTitle) {

        Bundle bundle = new Bundle();

        addCurrentDataToArgs(bundle);

        bundle.putString("Category", categoryId);
        bundle.putString("SubCategory", subCategoryId);
        bundle.putString("CategoryTitle", categoryTitle);
        bundle.putString("SubCategoryTitle", subCategoryTitle);
        // Marks the details step as create, which decides where back leads from details.
        bundle.putInt("Action", ActivityCreateHelp.ACTION_CREATE);

        selectTab(TAB_FRAGMENT_DETAILS, bundle);
    }

    private void addCurrentDataToArgs(Bundle bundle) {

        // Expects the launching intent to carry extras; the "Data" string is passed into each
        // step's arguments.
        bundle.putString("Data", getIntent().getExtras().getString("Data"));
    }

    @Override
    public void onComplete(ProfileHelp accountHelp, int actionCreate) {

        Bundle data = new Bundle();

        // The result holds the entry as JSON under "Data" and the action code under "Action".
        data.putString("Data", accountHelp.toJson().toString());
        data.putInt("Action", actionCreate);

        finishWithResult(RESULT_OK, data);
    }

    public static Intent createEditHelpIntent(Context context, ModelHelp modelHelp) {

        Intent intent = new Intent(context, ActivityCreateHelp.class);

        // The returned bundle holds the arguments of the tab the intent opens; the lines below
        // fill it.
        Bundle bundle = ActivityUtils.addFragment(intent, TAB_FRAGMENT_DETAILS);

        // The entry's path gives the category id at index 0 and the subcategory id at index 1.
        bundle.putString("Category", modelHelp.getProfileHelp().getPath().get(0));
        bundle.putString("SubCategory", modelHelp.getProfileHelp().getPath().get(1));
        bundle.putString("Title", modelHelp.getTitle());
        bundle.putString("Description", modelHelp.getDescription());
        // Update makes back from details leave the activity instead of returning to subcategories.
        bundle.putInt("Action", ActivityCreateHelp.ACTION_UPDATE);

        return intent;
    }

    public static Intent createPreviewHelpIntent(Context context, ModelHelp modelHelp) {

        Intent intent = new Intent(context, ActivityCreateHelp.class);

        // Same arguments as the edit intent, but this opens the preview tab.
        Bundle bundle = ActivityUtils.addFragment(intent, TAB_FRAGMENT_PREVIEW);

        bundle.putString("Category", modelHelp.getProfileHelp().getPath().get(0));
        bundle.putString("SubCategory", modelHelp.getProfileHelp().getPath().get(1));
        bundle.putString("Title", modelHelp.getTitle());
        bundle.putString("Description", modelHelp.getDescription());
        bundle.putInt("Action", ActivityCreateHelp.ACTION_UPDATE);

        return intent;
    }
}
