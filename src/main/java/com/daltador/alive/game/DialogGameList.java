/*
 * Bottom-sheet dialog that lists web games in a four-column grid beside a small rank list, and
 * runs a chosen game in an embedded WebView. On start it asks GameListViewModel for the game list,
 * the rank list and the user's own profile. The observers set up in initControls fill the two
 * adapters and cache the user's level. Clicking a game sizes the game window from the item's
 * width:height rate. It then hands the shared WebView to DlWebview for type 1 and unknown types,
 * or to BsWebview for type 2, which first waits for a game code from the view model. The dialog
 * stays registered on EventBus from onCreate to onDestroy to follow rank-dialog closing and gold
 * updates.
 */
package com.daltador.alive.game;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientSwitch;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.GameListModule;
import com.daltador.alive.entities.event.LiveUiActionEvent;
import com.daltador.alive.entities.event.ShowRechargeDialogEvent;
import com.daltador.alive.entities.event.UpdateDlGoldEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.GameListViewModel;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.dialogs.DialogCharmExchange;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogGameList extends DialogFragment
    implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
  public static final String TAG = "live_game_list_dialog";
  /**
   * Both helpers drive the same confirmView/webView pair; which one is in use is decided by
   * mCurrentGameType in onItemClick.
   */
  private DlWebview dlWebview;
  private BsWebview bsWebView;
  private FrameLayout confirmView;
  private FrameLayout roteView;
  private WebView webView;
  private ImageView imgRotate;
  private RecyclerView mRecyclerView;
  private AdapterGameList mAdapter;
  private ImageView ivShowRank;
  private ImageView ivClose;
  private ImageView ivChat;
  private TextView tvCharmExchange;

  private LinearLayout llGameList;
  private LinearLayout llRankSmall;
  private DialogGameRank rankDialog;

  private GameListViewModel viewModel;

  private RecyclerView mRecyclerViewRankSmall;
  private AdapterRankListSmall mAdapterRankSmall;
  private String liveUid;

  private int level;
  /**
   * Time of the last back press while a DL game is open; two presses under 300 ms apart close the
   * game.
   */
  private long lastClickTime = 0l;

  /**
   * Last clicked game, kept so the BS code observer can load its URL once the code arrives.
   */
  private GameListModule.ListDataBean mGameItemBean = null;

  private int mCurrentGameType = 0; //游戏类型（1DL游戏，2BS游戏）

  private Gson gson;

  /**
   * Client switch that allows gold-change events to be forwarded into the running game; false when
   * no ClientSwitch is available.
   */
  private boolean isExUpdate = false;

  private View viewChatExchange;



  /**
   * The live room id travels in the arguments bundle and is read back in initControls.
   */
  public static DialogGameList newInstance(String liveUid) {
    Bundle args = new Bundle();
    DialogGameList fragment = new DialogGameList();
    args.putString("live_uid", liveUid);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so the @Subscribe handlers stay live for the
    // whole fragment lifetime.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Posted before unregistering, so other listeners learn that the game view is gone.
    EventBus.getDefault().post(new CloseWebGameEvent());
    EventBus.getDefault().unregister(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_game_list, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.initControls(view);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Back handling: with no game window (confirmView GONE) the dialog closes. Otherwise a DL game
    // gets a JavaScript back() call, and a second press within 300 ms closes the game. A BS game
    // closes at once. Returning true consumes the key.
    dialog.setOnKeyListener((dialogView, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
        if (confirmView.getVisibility() == View.GONE) {
          dismiss();
        } else {
          long clickTime = System.currentTimeMillis();

          // Example: presses at t=1000 and t=1200 give a 200 ms gap, so the second press closes
          // the game; a gap of 400 ms only sends back() again.
          if (dlWebview != null && mCurrentGameType == 1) {
            if (clickTime - lastClickTime < 300) {
              lastClickTime = clickTime;
              closeWebView();
              return true;
            }
            lastClickTime = clickTime;
            dlWebview.callJs("back()");
          } else {
            closeWebView();
          }
        }

        return true;
      } else {
        return false;
      }
    });
    return dialog;
  }

  /**
   * Runs from onViewCreated, before onStart, so every LiveData observer is attached before onStart
   * requests any data.
   */
  protected void initControls(View view) {
    if (getArguments() != null) {
      liveUid = getArguments().getString("live_uid");
    }


    mRecyclerView = view.findViewById(R.id.recycler_view_game);
    GridLayoutManager layout = new GridLayoutManager(getContext(), 4);
    mRecyclerView.setLayoutManager(layout);

    mAdapter = new AdapterGameList(new ArrayList<>());
    mAdapter.bindToRecyclerView(mRecyclerView);
    mAdapter.setOnItemClickListener(this);
    llGameList = view.findViewById(R.id.llGameList);
    llRankSmall = view.findViewById(R.id.llRankSmall);
    ivShowRank = view.findViewById(R.id.ivShowRank);
    ivClose = view.findViewById(R.id.ivClose);
    confirmView = view.findViewById(R.id.flGameWindow);
    roteView = view.findViewById(R.id.flGameRotate);
    webView = view.findViewById(R.id.WebView);
    imgRotate = view.findViewById(R.id.imageRote);
    ivChat = view.findViewById(R.id.ivChat);
    tvCharmExchange = view.findViewById(R.id.tvCharmExchange);
    viewChatExchange = view.findViewById(R.id.viewChatExchange);

    // Scoped to this fragment, so the data survives configuration changes but not dismissal.
    viewModel = new ViewModelProvider(this).get(GameListViewModel.class);

    viewModel.getGameData().observe(this, (list) -> {
      mAdapter.setNewData(list.getList());
    });


    // GONE marks "no game open". Both the back handler and the close button rely on that state.
    confirmView.setVisibility(View.GONE);
    roteView.setVisibility(View.GONE);

    confirmView.setBackgroundColor(Color.TRANSPARENT);
    confirmView.getBackground().setAlpha(0);

    this.dlWebview = new DlWebview();
    this.bsWebView = new BsWebview();

    mRecyclerViewRankSmall = view.findViewById(R.id.recycler_view_rank_small);
    mRecyclerViewRankSmall.setLayoutManager(new LinearLayoutManager(getContext()));
    mAdapterRankSmall = new AdapterRankListSmall(new ArrayList<>());
    mAdapterRankSmall.bindToRecyclerView(mRecyclerViewRankSmall);
    viewModel.getRankData().observe(this, (list) -> {
      mAdapterRankSmall.setNewData(list.getList());
    });

    // Level is stored only when the whole self -> grade chain is non-null. It is also written to
    // GlobalData so onStart can restore it next time.
    viewModel.getSelfData().observe(this, (self) -> {
      if (self != null && self.getSelf() != null && self.getSelf().getGrade() != null) {
        level = self.getSelf().getGrade().getLv();
        GlobalData.newInstance().setKeyValue(GlobalDef.KEY_SELF_LEVEL, level);
      }
    });

    // Second half of the BS flow started in onItemClick: the fetched code is passed to BsWebview,
    // and only then is the clicked game's URL loaded.
    viewModel.getBsGameData().observe(this, (self) -> {
      if (mGameItemBean != null && bsWebView != null){
        bsWebView.setCodeModule(self, liveUid);
        bsWebView.loadUrl(mGameItemBean.getUrl());
      }else {
        Log.e("error", "mGameItemBean is null");
      }
    });

    this.ivShowRank.setOnClickListener(this);
    this.ivClose.setOnClickListener(this);
    this.llGameList.setOnClickListener(this);
    this.llRankSmall.setOnClickListener(this);
    this.ivChat.setOnClickListener(this);
    this.tvCharmExchange.setOnClickListener(this);
    view.findViewById(R.id.flGameWindow).setOnClickListener(this);
    view.findViewById(R.id.flGameRotate).setOnClickListener(this);

    // The charm exchange entry is shown only when the remote switch exists and reports it open.
    ClientSwitch cs = ApolloHelper.getInstance().get(ClientSwitch.class);
    if (cs != null && cs.isExOpen()){
      tvCharmExchange.setVisibility(View.VISIBLE);
    }else {
      tvCharmExchange.setVisibility(View.GONE);
    }
    if (cs != null){
      this.isExUpdate = cs.isExUpdate();
    }
  }

  /**
   * Called from DlWebview's onShow once the game page reports open, hiding the game grid behind
   * it.
   */
  public void openWebView() {
    this.llGameList.setVisibility(View.GONE);
  }

  /**
   * Closes the whole dialog. GameDelayOpenEvent is posted with its default delay of 500.
   */
  public void closeWebView() {
    this.dismiss();
    EventBus.getDefault().post(new GameDelayOpenEvent());
  }

  /**
   * Runs on the UI thread because JavaScript interface calls arrive off the main thread. The page
   * height is scaled to the window width. Example: window 1080 wide, content 360x640 gives
   * 1080*640/360 = 1920, plus 3 dp as the bottom margin.
   */
  public void onReceiveContentSize(int width, int height){
    requireActivity().runOnUiThread(()->{
      int realHeight = confirmView.getWidth() * height / width;
      // 设置底部边距
      ConstraintLayout.LayoutParams lay = (ConstraintLayout.LayoutParams)viewChatExchange.getLayoutParams();
      lay.bottomMargin = realHeight + My.Device.dp2px(3);
    });
  }


  /**
   * Prepares BsWebview and starts the spinner; the page itself is loaded later by the
   * getBsGameData observer.
   */
  private void initBsWebView() {
    this.bsWebView.init(getActivity().getApplicationContext(), this);
    this.bsWebView.setWebView(this.confirmView, this.webView);
    this.bsWebView.setLoadView(this.imgRotate, this.roteView, llRankSmall);

    this.bsWebView.showLoad();

  }

  /**
   * The listener ties the page's open/close calls back to hiding the grid and closing the dialog.
   */
  private void initWebView() {
    this.dlWebview.init(getActivity().getApplicationContext(), this);
    this.dlWebview.setListener(new DlWebview.WebViewListener() {
      @Override
      public void onShow() {
        DialogGameList.this.openWebView();
      }

      @Override
      public void onHide() {
        DialogGameList.this.closeWebView();
      }
    });
    this.dlWebview.setWebView(this.confirmView, this.webView);
    this.dlWebview.setLoadView(this.imgRotate, this.roteView);

  }


  /**
   * Google channel builds open the recharge activity; other channels post an event for another
   * component to show a recharge dialog.
   */
  public void showRecharge() {
    if (ChannelUtil.isGoogle()){
      startActivity(ActivityRecharge.createIntent(getContext()));
    }else{
      EventBus.getDefault().post(new ShowRechargeDialogEvent());
    }
  }


  /**
   * INVISIBLE rather than GONE: the views keep their layout space and stay hidden. The back
   * handler and close button already treat a game as open.
   */
  private void readyOpenWebView() {
    confirmView.setVisibility(View.INVISIBLE);
    roteView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Full display width, full height, anchored to the bottom with no dim, so the live room stays
    // visible behind the transparent areas.
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      WindowManager.LayoutParams wlp = window.getAttributes();
      wlp.dimAmount = 0.0f;
      window.setAttributes(wlp);

      window.setLayout(My.Device.getDisplayWidthPx(), ViewGroup.LayoutParams.MATCH_PARENT);
    }
    // Restores the cached level before the fresh profile arrives through the getSelf observer.
    level = GlobalData.newInstance().getValueForInt(GlobalDef.KEY_SELF_LEVEL, 0);

    viewModel.getList();
    viewModel.getRankList(liveUid);
    viewModel.getSelf();
  }

  @Override
  public void onClick(View v) {
    // Hides the list and small rank while the full rank dialog is shown. onCloseRankDialog
    // restores them when GameRankCloseEvent arrives. The rank dialog is built once from the small
    // adapter's data and then reused.
    if (v.getId() == R.id.ivShowRank) {
      llRankSmall.setVisibility(View.INVISIBLE);
      llGameList.setVisibility(View.INVISIBLE);
      if (this.rankDialog == null) {
        this.rankDialog = DialogGameRank.newInstance(mAdapterRankSmall.getData());
      }
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), this.rankDialog, "live_game_rank_dialog");
    } else if (v.getId() == R.id.ivClose) {
      // The close button is ignored while a game window is fully visible.
      if (confirmView.getVisibility() == View.VISIBLE){
        return;
      }
      this.dismiss();

    } else if (v.getId() == R.id.ivChat) {
      EventBus.getDefault().post(new LiveUiActionEvent(21));
    }else if (v.getId() == R.id.tvCharmExchange){
      DialogCharmExchange dialog = DialogCharmExchange.newInstance();
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogCharmExchange");
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // Ignores clicks during a 1000 ms cooldown keyed by this layout id.
      if (CheckDoubleClickUtil.getInstance().checkCd(R.layout.dialog_game_list, 1000)) {
        return;
      }
      GameListModule.ListDataBean item = mAdapter.getItem(position);
      mGameItemBean = item;
      readyOpenWebView();
      // whRate is "width:height" with two integer parts, and ratio = height/width. Example: "9:16"
      // gives 16/9 ≈ 1.78, so on a 1080 px wide screen the window is about 1920 px tall. Without a
      // rate the ratio stays 1.
      String whRate = item.getWhRate();
      float ratio = 1;
      if (whRate != null && !whRate.isEmpty()) {
        String[] split = whRate.split(":");
        int i = Integer.parseInt(split[0]);
        ratio = (float) Integer.parseInt(split[1]) / i;
      }
      // Any ratio of 1 or less, such as "16:9" = 0.5625, becomes 1.01. The window is therefore
      // always slightly taller than it is wide.
      ratio = ratio <= 1 ? 1.01f : ratio;
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) confirmView.getLayoutParams();
      layoutParams.width = My.Device.getDisplayWidthPx();
      layoutParams.height = (int) (My.Device.getDisplayWidthPx() * ratio);
      confirmView.setLayoutParams(layoutParams);
      // Stored before loading so the back handler and gold handlers know which helper is active.
      mCurrentGameType = item.getType();
      switch (mCurrentGameType) {
        case 1:
          initWebView();
          loadDLGameUrl(item);
          break;
        case 2:
          initBsWebView();
          viewModel.getBsGameCode();
          break;
        default:
          // 其他游戏逻辑
          initWebView();
          loadDLGameUrl(item);
          break;
      }


      // Reports that a game was opened, with the item's id.
      DataCollectHelper.getInstance().logGameEvent(2, item.getId());
  }

  private void loadDLGameUrl(GameListModule.ListDataBean item) {
    final String url = item.getUrl();
    // The query starts with '?', so the item URL is expected to carry no query of its own. The
    // game id is sent twice, with the session token as code, the user id and a fixed bizAppId.
    String param = "?gameid=" + item.getId() + "&engameid=" + item.getId() + "&code=" + HPChatContextHelper.getInstance().getToken() + "&uid=" + HPAccountManager.getHPAccount().getProfile().getUserID() + "&bizAppId=1000";
    if (RetrofitNetwork.isDebug()) {
      param += "&online=0";
    }
    param += "&language=" + LanguageHelper.getLanguageCodeForGame();
    GameExparam exparam = new GameExparam();
    // liveUid must be a numeric string, because it is parsed into an int for the exparams JSON.
    exparam.setLive_uid(Integer.parseInt(liveUid));
    if (gson == null) {
      gson = new Gson();
    }
    param += "&exparams=" + gson.toJson(exparam);
    String mUrl = url + param;
    dlWebview.loadUrl(mUrl);
  }



  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCloseRankDialog(GameRankCloseEvent event) {
    // Restores what the rank button hid.
    llRankSmall.setVisibility(View.VISIBLE);
    llGameList.setVisibility(View.VISIBLE);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateGoldEvent(UpdateGoldEvent event){
    // Gold changes reach the game only when it is the matching type and the remote switch allows
    // updates.
    if (bsWebView != null && mCurrentGameType == 2 && isExUpdate){
      bsWebView.refreshWealth();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateGoldEvnetDl(UpdateDlGoldEvent event){
    if (dlWebview != null && mCurrentGameType == 1 && isExUpdate){
      dlWebview.refreshWealth(event.getGold());
    }
  }


}
