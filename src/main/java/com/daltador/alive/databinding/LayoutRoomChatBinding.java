package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * 直播间聊天区域布局绑定类。
 * 
 * 该类为 layout_room_chat.xml 提供视图绑定功能，用于直播间聊天消息的展示区域。
 * 
 * 聊天区域包含：
 * - 聊天消息列表
 * - 未读消息提示
 * 
 * @see R.layout.layout_room_chat 对应的布局资源
 */
public final class LayoutRoomChatBinding implements ViewBinding {
  /** 根视图，约束布局作为聊天区域的主容器 */
  @NonNull
  private final ConstraintLayout rootView;

  /** 聊天消息列表视图 */
  @NonNull
  public final RecyclerView recyclerView;

  /** 未读消息提示文本视图 */
  @NonNull
  public final ControlTextView tvUnreadChat;

  /**
   * LayoutRoomChatBinding 的构造函数。
   * 
   * @param rootView 根视图，约束布局类型
   * @param recyclerView 聊天消息列表视图
   * @param tvUnreadChat 未读消息提示文本视图
   */
  private LayoutRoomChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvUnreadChat) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvUnreadChat = tvUnreadChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 创建 LayoutRoomChatBinding 实例。
   * 
   * 该方法从 layout_room_chat 布局文件创建一个新的 ViewBinding 实例。
   * 
   * @param inflater 布局填充器，用于膨胀布局文件
   * @return 新的 LayoutRoomChatBinding 实例
   */
  @NonNull
  public static LayoutRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 创建 LayoutRoomChatBinding 实例。
   * 
   * 该方法从 layout_room_chat 布局文件创建一个新的 ViewBinding 实例。
   * 
   * @param inflater 布局填充器，用于膨胀布局文件
   * @param parent 父视图容器，用于设置布局参数
   * @param attachToParent 是否将膨胀的视图附加到父视图
   * @return 新的 LayoutRoomChatBinding 实例
   */
  @NonNull
  public static LayoutRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout params and leaves
    // attaching to the step below.
    View root = inflater.inflate(R.layout.layout_room_chat, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定已存在的视图到 LayoutRoomChatBinding。
   * 
   * 该方法将现有的根视图绑定到 LayoutRoomChatBinding 实例，
     * 适用于视图已经通过其他方式创建的情况。
   * 
   * @param rootView 要绑定的根视图
   * @return 新的 LayoutRoomChatBinding 实例
     * @throws NullPointerException 当必需的视图未找到时抛出异常
   */
  @NonNull
  public static LayoutRoomChatBinding bind(@NonNull View rootView) {
    // 直播间聊天区域绑定逻辑：
    // 1. 根视图：约束布局作为聊天区域主容器
    // 2. 绑定策略：使用 ID 匹配进行视图绑定
    // 3. 错误处理：视图未找到时抛出带资源名的异常
    int id;
    // Only two views are required. If either one is missing, the bind stops and the error reports
    // that view's resource name.
    missingId: {
      // 消息列表绑定
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      
      // 提示文本绑定：未读消息提示
      id = R.id.tv_unread_chat;
      // This lookup runs only after the RecyclerView was found, so a layout missing both views
      // reports recycler_view.
      ControlTextView tvUnreadChat = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadChat == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children were found.
      return new LayoutRoomChatBinding((ConstraintLayout) rootView, recyclerView, tvUnreadChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
