/*
 * Shows a user's interests as chips: read-only when the profile belongs to another user, editable
 * for the current account. The arguments carry the mode and extra, a JSON list of interest keys.
 * init asks the presenter to load data: with null through onProfileChanged for another user, or
 * with the current editor profile otherwise. updateInterests makes sure the interests catalog is
 * loaded, fetching and retrying if it is empty. fillInterestsByCatalog maps up to 20 keys to
 * catalog entries and loadEditChips renders them. editInterests opens a picker whose save
 * re-renders the chips and updates the editor. exit writes changed chip values back and posts
 * them.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.controllers.ViewControllerCheckable;
import com.daltador.alive.controllers.ViewControllerChipCloud;
import com.daltador.alive.controllers.ViewControllerEditChipCloud;
import com.daltador.alive.controllers.ViewControllerInterestsCheckable;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalInterestsContract;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityLanguage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 兴趣页面
 */
public class FragmentInterests extends HPLifecycleFragment implements PersonalInterestsContract.View, ProxyProfileCache.IWaitingProfile {

  /**
   * Editor for the current account, set in init. It stays null when no environment exists, and
   * editInterests dereferences it.
   */
  private EditorProfile _editProfile;
  private LinearLayout pnlValues;
  private ControlTextView tvHint;
  /**
   * Editable cloud for the current user, created once. exit does nothing while it is null.
   */
  private ViewControllerEditChipCloud _chipCloudView;
  private PersonalInterestsContract.Presenter mPresent;
  private boolean isOther;
  private String userId;
  /**
   * JSON array of interest keys, parsed with Gson each time it is used. It is never written back.
   */
  private String extra;
  private ActivityLanguage activityLanguage;

  /**
   * These argument keys must match the ones read in init.
   */
  public static FragmentInterests newInstance(boolean isOther, String userId, String extra) {
    Bundle args = new Bundle();
    args.putBoolean("PersonalIsOther", isOther);
    args.putString("UserId", userId);
    args.putString("Extra", extra);
    FragmentInterests fragment = new FragmentInterests();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_personal_profile_languages;
  }

  @Override
  protected void initControls(View view) {
    pnlValues = view.findViewById(R.id.pnlValues);
    tvHint = view.findViewById(R.id.tvHint);
  }

  @Override
  protected void init() {
    // Assigns and null-checks the host in one step. onProfileChanged later relies on this
    // reference.
    if ((activityLanguage = (ActivityLanguage) getActivity()) == null) {
      return;
    }
    if (getArguments() != null) {
      isOther = getArguments().getBoolean("PersonalIsOther",false);
      userId = getArguments().getString("UserId");
      extra = getArguments().getString("Extra");
      if (isOther) {
        // Only the visibility changes here. The hint text is still set on the next line.
        tvHint.setVisibility(View.GONE);
      }
    }
    // The number 20 matches the cap in fillInterestsByCatalog and the picker limit in
    // editInterests.
    tvHint.setText(String.format(ContextHelper.getString(R.string.personal_interests_hint), 20));
    if (this.getEnvironment() == null) {
      return;
    }
    // Taken from the current account even when another user's interests are shown.
    _editProfile = HPAccountManager.edit(getEnvironment().getAccount());
    if (isOther) {
      onProfileChanged(null);
    } else {
      mPresent.initOriginalData(_editProfile);
    }
  }

  @Override
  public void updateInterests(IHPAccountEnvironment environment, IPublicProfile profile) {
    InterestsService catalogs = CatalogsService.getService(InterestsService.class);
    // An empty or missing catalog triggers a fetch, and success re-enters this method with the
    // same arguments. A failure leaves the panel unchanged.
    if (catalogs.getModel() == null || catalogs.getModel().isEmpty()) {
      catalogs.getReserve(new BaseService.ICatalogsCallback() {
        @Override
        public void onSuccess(IModelCatalogs catalogs) {
          updateInterests(environment, profile);
        }

        @Override
        public void onFailure(Throwable result) {
        }
      });
      return;
    }
    fillInterestsByCatalog(environment, catalogs, profile);
  }

  //将获取的数据，过滤填充进当前格式
  private void fillInterestsByCatalog(IHPAccountEnvironment environment, InterestsService catalogs, IPublicProfile profile) {
    try {
      ArrayList<ModelInterest> models = new ArrayList<>();
      // A null extra parses to null and returns early. Malformed JSON throws, and the exception is
      // logged by the catch below.
      List<String> strings = new Gson().fromJson(extra, new TypeToken<List<String>>() {}.getType());
      if (strings == null || strings.isEmpty()) {
        return;
      }
      int s = 0;
      for (String string : strings) {
        // s counts only keys found in the catalog, so unknown keys do not use up the cap. For
        // example, with 25 keys of which 3 are unknown, the loop stops once 20 known entries are
        // collected.
        if (s + 1 > 20) {
          break;
        }
        JInterestEntry entry = catalogs.getJson(string);
        if (entry == null) {
          continue;
        }
        s++;
        ModelInterest model = new ModelInterest(environment, entry);
        models.add(model);
      }
      loadEditChips(models, profile);
    } catch (Exception e) {
      LogWriter.e(e);
    }
  }

  //添加兴趣
  private void loadEditChips(List<ModelInterest> v, IPublicProfile profile) {
    // Both branches parse extra afresh. The list is used only by the removal callback of a newly
    // created editable cloud.
    List<String> strings;
    if (isOther) {
      strings = new Gson().fromJson(extra, new TypeToken<List<String>>(){}.getType());
    } else {
      strings = new Gson().fromJson(extra, new TypeToken<List<String>>(){}.getType());
    }
    if (isOther) {
      // The read-only cloud is rebuilt and replaces the panel's contents on every call.
      ViewControllerChipCloud cloud = new ViewControllerChipCloud(pnlValues);
      cloud.setBgColor(R.color.F6ECFF).setTvColor(R.color.D852FF);
      View view = cloud.getView();
      pnlValues.removeAllViews();
      pnlValues.addView(view);
      // Keyed by display name, so models sharing a name collapse to the last one.
      Map<String, ICatalogModel> items = new HashMap<>();
      for (ModelInterest model : v) {
        items.put(model.getName(), model);
      }
      cloud.loadItems(items);
    } else {
      // The editable cloud is created only once; later calls just reload its items.
      if (_chipCloudView == null) {
        // The callback keeps the list and profile from the call that created the cloud. Removing a
        // chip deletes the matching key from that list and, for an EditorProfile, stores the
        // shortened list.
        ViewControllerEditChipCloud cloud = new ViewControllerEditChipCloud(pnlValues, s -> {
          String remove = Functions.find(strings, d -> d.equals(s));
          if (remove != null) {
            strings.remove(remove);
            if (profile != null && profile instanceof EditorProfile) {
              ((EditorProfile) profile).setInterestsArray(strings);
            }
          }
        });
        cloud.setBgColor(R.color.F6ECFF).setTvColor(R.color.D852FF);
        View view = cloud.getView();
        pnlValues.addView(view);
        _chipCloudView = cloud;
      }
      // showChip keys the models by name, just as the read-only branch does.
      _chipCloudView.loadItems(showChip(v));
    }
  }

  private <T extends ICatalogModel> Map showChip(List<T> v) {
    Map<String, T> items = new HashMap<>();
    for (T model : v) {
      items.put(model.getName(), model);
    }
    return items;
  }

    @Override
    public void editInterests() {
        // Nothing opens without a root view or an environment.
        View root = getView();
        if (root == null) {
            return;
        }
        hideKeyboard();
        if (this.getEnvironment() == null) {
            return;
        }
        // The editor's current interests become the preselected set, and the picker allows up to
        // 20.
        HashSet<String> hashSet = new HashSet<>(_editProfile.getInterestsArray());
        showMenuDialog(new ViewControllerInterestsCheckable(root,
                ContextHelper.getString(R.string.add_interests),
                hashSet,
                20,
                CatalogsService.getService(InterestsService.class),
                new ViewControllerCheckable.IControllerListSearchCallBack<ModelInterest>() {
                    @Override
                    public void save(List<ModelInterest> list) {
                        // Re-renders the editable cloud from the picked models.
                        loadEditChips(list, _editProfile);
                        // The editor receives the short names of the picked models.
                        _editProfile.setInterestsArray(
                                Functions.map(list, v -> v.getShortName())
                        );
                        cancelMenuDialog();
                    }

                    @Override
                    public void cancel() {
                        cancelMenuDialog();
                    }
                }).getView(), getDialogConfig());
    }

  private Bundle getDialogConfig() {
    Bundle bundle = new Bundle();
    bundle.putInt("State", 3);
    return bundle;
  }

  @Override
  public void exit() {
    if (this.getEnvironment() == null) {
      return;
    }
    EditorProfile editor = HPAccountManager.edit(getEnvironment().getAccount());
    if (_chipCloudView == null) {
      return;
    }
    // Writing back requires the catalog to be loaded, and the chip cloud must exist.
    if (CatalogsService.getService(InterestsService.class).getModel() == null) {
      return;
    }
    // Despite its name, this list holds the UIDs of the chips currently shown.
    List<String> languages = new ArrayList<>(
            Functions.map(_chipCloudView.getValues(), ICatalogModel::getUID));
    // The list comparison depends on order, so the same interests in a different order still count
    // as a change. On a change the editor is applied locally before postInfo is called.
    if (!editor.getInterestsArray().equals(languages)) {
      editor.setInterestsArray(languages);
      HPAccountManager.applyLocal(editor);
      mPresent.postInfo(editor);
    }
  }

  @Override
  public void setPresenter(PersonalInterestsContract.Presenter presenter) {
    mPresent = presenter;
    // Observing the fragment lifecycle lets the presenter follow this fragment's lifecycle events.
    getLifecycle().addObserver(presenter);
  }

  //非当前用户获取用户兴趣信息使用该方法
  @Override
  public void onProfileChanged(ProxyCacheEntry cache) {
    // Profile updates that arrive while the host is finishing are ignored.
    if (activityLanguage.isFinishing()) {
      return;
    }
    // Null tells the presenter to load without the current user's editor, the same call init makes
    // for another user.
    mPresent.initOriginalData(null);
  }
}
