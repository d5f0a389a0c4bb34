/*
 * Turns an inflated broadcast item layout into typed references to its twelve child views. Both
 * inflate overloads end in bind, which looks up each required child by ID in a fixed order. It
 * builds the binding only if every child is found. If any child is missing, the first absent one
 * stops the lookup, and its resource name goes into a NullPointerException. The root must be a
 * FrameLayout, because bind casts it to one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 直播间广播项布局绑定类。
 * 
 * 该类为 layout_room_broadcast_item.xml 提供视图绑定功能，用于直播间广播消息的展示。
 * 
 * 广播项布局包含：
 * - 用户头像、图标和等级显示
 * - 发送者和接收者昵称展示
 * - 礼物图标、名称和数量显示
 * - 普通容器和幸运容器
 * 
 * @see R.layout.layout_room_broadcast_item 对应的布局资源
 */
public final class LayoutRoomBroadcastItemBinding implements ViewBinding {
  /** 根视图，帧布局作为广播项的主容器 */
  @NonNull
  private final FrameLayout rootView;

  /** 用户头像视图，圆形头像 */
  @NonNull
  public final CircleImageView ivAvatar;

  /** 礼物图标视图 */
  @NonNull
  public final ImageView ivGift;

  /** 幸运容器 */
  @NonNull
  public final FrameLayout luckContainer;

  /** 普通容器，约束布局 */
  @NonNull
  public final ConstraintLayout normalContainer;

  /** 礼物名称文本 */
  @NonNull
  public final ControlTextView tvGiftName;

  /** 礼物数量文本 */
  @NonNull
  public final ControlTextView tvGiftNum;

  /** 接收者昵称文本 */
  @NonNull
  public final ControlTextView tvReceiveNickname;

  /** 发送者昵称文本 */
  @NonNull
  public final ControlTextView tvSendNickname;

  /** 文本内容视图 */
  @NonNull
  public final ControlTextView tvText;

  /** 动作文本视图 */
  @NonNull
  public final ControlTextView viewAction;

  /** 图标视图，自定义图标控件 */
  @NonNull
  public final LiveIcoLayout viewIco;

  /** 等级视图，自定义等级控件 */
  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * LayoutRoomBroadcastItemBinding 的构造函数。
   * 
   * @param rootView 根视图，帧布局类型
   * @param ivAvatar 用户头像视图
   * @param ivGift 礼物图标视图
   * @param luckContainer 幸运容器
   * @param normalContainer 普通容器
   * @param tvGiftName 礼物名称文本视图
   * @param tvGiftNum 礼物数量文本视图
   * @param tvReceiveNickname 接收者昵称文本视图
   * @param tvSendNickname 发送者昵称文本视图
   * @param tvText 文本内容视图
   * @param viewAction 动作文本视图
   * @param viewIco 图标视图
   * @param viewLevel 等级视图
   */
  private LayoutRoomBroadcastItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivGift,
      @NonNull FrameLayout luckContainer, @NonNull ConstraintLayout normalContainer,
      @NonNull ControlTextView tvGiftName, @NonNull ControlTextView tvGiftNum,
      @NonNull ControlTextView tvReceiveNickname, @NonNull ControlTextView tvSendNickname,
      @NonNull ControlTextView tvText, @NonNull ControlTextView viewAction,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel) {
    // The constructor only stores the references it is given. It is private, so every instance
    // comes from bind, which has already checked that each view is non-null.
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.luckContainer = luckContainer;
    this.normalContainer = normalContainer;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvReceiveNickname = tvReceiveNickname;
    this.tvSendNickname = tvSendNickname;
    this.tvText = tvText;
    this.viewAction = viewAction;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same FrameLayout that bind received, whether it came from inflate or was passed
    // in directly.
    return rootView;
  }

  /**
   * 创建 LayoutRoomBroadcastItemBinding 实例。
   * 
   * 该方法从 layout_room_broadcast_item 布局文件创建一个新的 ViewBinding 实例。
   * 
   * @param inflater 布局填充器，用于膨胀布局文件
   * @return 新的 LayoutRoomBroadcastItemBinding 实例
   */
  @NonNull
  public static LayoutRoomBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  /**
   * 创建 LayoutRoomBroadcastItemBinding 实例。
   * 
   * 该方法从 layout_room_broadcast_item 布局文件创建一个新的 ViewBinding 实例。
   * 
   * @param inflater 布局填充器，用于膨胀布局文件
   * @param parent 父视图容器，用于设置布局参数
   * @param attachToParent 是否将膨胀的视图附加到父视图
   * @return 新的 LayoutRoomBroadcastItemBinding 实例
   */
  @NonNull
  public static LayoutRoomBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so that attaching happens here instead. The parent
    // only supplies layout params. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_room_broadcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown while the root is
    // already attached to the parent.
    return bind(root);
  }

  /**
   * 绑定已存在的视图到 LayoutRoomBroadcastItemBinding。
   * 
   * 该方法将现有的根视图绑定到 LayoutRoomBroadcastItemBinding 实例，
     * 适用于视图已经通过其他方式创建的情况。
   * 
   * @param rootView 要绑定的根视图
   * @return 新的 LayoutRoomBroadcastItemBinding 实例
     * @throws NullPointerException 当必需的视图未找到时抛出异常
   */
  @NonNull
  public static LayoutRoomBroadcastItemBinding bind(@NonNull View rootView) {
    // 直播间广播项布局绑定逻辑：
    // 1. 根视图：帧布局作为广播项的基础容器
    // 2. 绑定策略：使用 ID 匹配进行视图绑定
    // 3. 错误处理：视图未找到时抛出带资源名的异常
    int id;
    // Each step sets id before its lookup. When a lookup breaks out of this labeled block, id
    // still holds the ID that failed, and the code after the block uses it to build the message.
    missingId: {
      // 头像绑定
      id = R.id.ivAvatar;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // declared type, so a view with the right ID but the wrong class throws ClassCastException
      // instead of breaking out.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      
      // 礼物图标绑定
      id = R.id.ivGift;
      // The order of these checks decides which ID is reported. If both ivGift and tvGiftNum are
      // absent, only ivGift is named.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }
      
      // 容器绑定：幸运容器和普通容器
      id = R.id.luckContainer;
      FrameLayout luckContainer = ViewBindings.findChildViewById(rootView, id);
      if (luckContainer == null) {
        break missingId;
      }
      
      id = R.id.normalContainer;
      ConstraintLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }
      
      // 礼物信息绑定：名称和数量
      id = R.id.tvGiftName;
      ControlTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }
      
      id = R.id.tvGiftNum;
      ControlTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }
      
      // 用户信息绑定：接收者和发送者昵称
      id = R.id.tvReceiveNickname;
      ControlTextView tvReceiveNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNickname == null) {
        break missingId;
      }
      
      id = R.id.tvSendNickname;
      ControlTextView tvSendNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNickname == null) {
        break missingId;
      }
      
      // 附加信息绑定：文本内容和动作文本
      id = R.id.tv_text;
      // The field is named tvText, but it is looked up under the resource ID tv_text. Renaming
      // that ID in the layout would make this lookup fail.
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }
      
      id = R.id.viewAction;
      ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }
      
      // 自定义视图绑定：图标和等级显示
      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }
      
      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeed. A root that is not a
      // FrameLayout fails here with ClassCastException, not with the missing-view message.
      return new LayoutRoomBroadcastItemBinding((FrameLayout) rootView, ivAvatar, ivGift,
          luckContainer, normalContainer, tvGiftName, tvGiftNum, tvReceiveNickname, tvSendNickname,
          tvText, viewAction, viewIco, viewLevel);
    }
    // Only a break from the block reaches this line. getResourceName returns the
    // package:type/entry form, for example com.daltador.alive:id/ivGift.
    String missingId = rootView.getResources().getResourceName(id);
    // Continuing that example, the message is "Missing required view with ID:
    // com.daltador.alive:id/ivGift", which names the exact view that must be restored in the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
