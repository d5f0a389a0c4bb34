package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 直播间聊天表情项布局绑定类。
 * 
 * 该类为 layout_room_chat_emoji_item.xml 提供视图绑定功能，用于直播间聊天中表情内容的展示。
 * 
 * 表情项布局包含：
 * - 用户头像（圆形头像）
 * - 表情图片展示
 * - 用户昵称
 * - 用户等级显示
 * - 图标显示
 * 
 * @see R.layout.layout_room_chat_emoji_item 对应的布局资源
 */
public final class LayoutRoomChatEmojiItemBinding implements ViewBinding {
  /** 根视图，约束布局作为表情项的容器 */
  @NonNull
  private final ConstraintLayout rootView;

  /** 用户头像视图，圆形头像 */
  @NonNull
  public final CircleImageView ivAvatar;

  /** 表情图片视图 */
  @NonNull
  public final ImageView ivImage;

  /** 昵称视图，特殊昵称控件 */
  @NonNull
  public final SpecialNicknameView tvNickname;

  /** 图标视图，自定义图标控件 */
  @NonNull
  public final LiveIcoLayout viewIco;

  /** 等级视图，自定义等级控件 */
  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * LayoutRoomChatEmojiItemBinding 的构造函数。
   * 
   * @param rootView 根视图，约束布局类型
   * @param ivAvatar 用户头像视图
   * @param ivImage 表情图片视图
   * @param tvNickname 昵称视图
   * @param viewIco 图标视图
   * @param viewLevel 等级视图
   */
  private LayoutRoomChatEmojiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivImage,
      @NonNull SpecialNicknameView tvNickname, @NonNull LiveIcoLayout viewIco,
      @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvNickname = tvNickname;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 创建 LayoutRoomChatEmojiItemBinding 实例。
   * 
   * 该方法从 layout_room_chat_emoji_item 布局文件创建一个新的 ViewBinding 实例。
   * 
   * @param inflater 布局填充器，用于膨胀布局文件
   * @return 新的 LayoutRoomChatEmojiItemBinding 实例
   */
  @NonNull
  public static LayoutRoomChatEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 创建 LayoutRoomChatEmojiItemBinding 实例。
   * 
   * 该方法从 layout_room_chat_emoji_item 布局文件创建一个新的 ViewBinding 实例。
   * 
   * @param inflater 布局填充器，用于膨胀布局文件
   * @param parent 父视图容器，用于设置布局参数
   * @param attachToParent 是否将膨胀的视图附加到父视图
   * @return 新的 LayoutRoomChatEmojiItemBinding 实例
   */
  @NonNull
  public static LayoutRoomChatEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params only. Attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_chat_emoji_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定已存在的视图到 LayoutRoomChatEmojiItemBinding。
   * 
   * 该方法将现有的根视图绑定到 LayoutRoomChatEmojiItemBinding 实例，
     * 适用于视图已经通过其他方式创建的情况。
   * 
   * @param rootView 要绑定的根视图
   * @return 新的 LayoutRoomChatEmojiItemBinding 实例
     * @throws NullPointerException 当必需的视图未找到时抛出异常
   */
  @NonNull
  public static LayoutRoomChatEmojiItemBinding bind(@NonNull View rootView) {
    // 直播间聊天表情项布局绑定逻辑：
    // 1. 根视图：约束布局作为表情项容器
    // 2. 绑定策略：使用 ID 匹配进行视图绑定
    // 3. 错误处理：视图未找到时抛出带资源名的异常
    int id;
    // Five views are required, in the order avatar, image, nickname, icon, level. The first one
    // missing stops the bind and is the only one named in the error.
    missingId: {
      // 头像绑定：圆形用户头像
      id = R.id.ivAvatar;
      // The ID ivAvatar is also used in other item layouts. Each lookup searches only under this
      // rootView, so the same ID does not conflict across layouts.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      
      // 图片绑定：表情内容展示
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      
      // 昵称绑定：特殊昵称控件
      id = R.id.tvNickname;
      // The field is named tvNickname, but it must hold a SpecialNicknameView, not a
      // ControlTextView. A plain text view with this ID throws ClassCastException.
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutRoomChatEmojiItemBinding((ConstraintLayout) rootView, ivAvatar, ivImage,
          tvNickname, viewIco, viewLevel);
    }
    // If the ID cannot be resolved to a name, getResourceName throws Resources.NotFoundException
    // instead of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
