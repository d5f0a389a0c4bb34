package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.RoomBroadcastItemView;
import com.daltador.alive.ui.view.live.RoomGameBroadcastItemView;
import com.daltador.alive.ui.view.live.RoomLuckBroadcastItemView;
import com.daltador.alive.ui.view.live.RoomNobleTopUpBroadcastItemView;

/**
 * 直播间广播布局绑定类。
 * 
 * 该类为 layout_room_broadcast.xml 提供视图绑定功能，用于直播间广播消息的展示。
 * 
 * 广播类型包括：
 * - gameItem1: 游戏广播
 * - item1: 普通广播
 * - luckItem1: 幸运广播
 * - nobleItem1: 贵族充值广播
 * 
 * @see R.layout.layout_room_broadcast 对应的布局资源
 */
public final class LayoutRoomBroadcastBinding implements ViewBinding {
  /** 根视图，帧布局作为广播消息的容器 */
  @NonNull
  private final FrameLayout rootView;

  /** 游戏广播项视图 */
  @NonNull
  public final RoomGameBroadcastItemView gameItem1;

  /** 普通广播项视图 */
  @NonNull
  public final RoomBroadcastItemView item1;

  /** 幸运广播项视图 */
  @NonNull
  public final RoomLuckBroadcastItemView luckItem1;

  /** 贵族充值广播项视图 */
  @NonNull
  public final RoomNobleTopUpBroadcastItemView nobleItem1;

  /**
   * LayoutRoomBroadcastBinding 的构造函数。
   * 
   * @param rootView 根视图，帧布局类型
   * @param gameItem1 游戏广播项视图
   * @param item1 普通广播项视图
   * @param luckItem1 幸运广播项视图
   * @param nobleItem1 贵族广播项视图
   */
  private LayoutRoomBroadcastBinding(@NonNull FrameLayout rootView,
      @NonNull RoomGameBroadcastItemView gameItem1, @NonNull RoomBroadcastItemView item1,
      @NonNull RoomLuckBroadcastItemView luckItem1,
      @NonNull RoomNobleTopUpBroadcastItemView nobleItem1) {
    this.rootView = rootView;
    this.gameItem1 = gameItem1;
    this.item1 = item1;
    this.luckItem1 = luckItem1;
    this.nobleItem1 = nobleItem1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 创建 LayoutRoomBroadcastBinding 实例。
   * 
   * 该方法从 layout_room_broadcast 布局文件创建一个新的 ViewBinding 实例。
   * 
   * @param inflater 布局填充器，用于膨胀布局文件
   * @return 新的 LayoutRoomBroadcastBinding 实例
   */
  @NonNull
  public static LayoutRoomBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 创建 LayoutRoomBroadcastBinding 实例。
   * 
   * 该方法从 layout_room_broadcast 布局文件创建一个新的 ViewBinding 实例。
   * 
   * @param inflater 布局填充器，用于膨胀布局文件
   * @param parent 父视图容器，用于设置布局参数
   * @param attachToParent 是否将膨胀的视图附加到父视图
   * @return 新的 LayoutRoomBroadcastBinding 实例
   */
  @NonNull
  public static LayoutRoomBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params. The attach step below does the
    // actual attaching, once and only when asked.
    View root = inflater.inflate(R.layout.layout_room_broadcast, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定已存在的视图到 LayoutRoomBroadcastBinding。
   * 
   * 该方法将现有的根视图绑定到 LayoutRoomBroadcastBinding 实例，
     * 适用于视图已经通过其他方式创建的情况。
   * 
   * @param rootView 要绑定的根视图
   * @return 新的 LayoutRoomBroadcastBinding 实例
     * @throws NullPointerException 当必需的视图未找到时抛出异常
   */
  @NonNull
  public static LayoutRoomBroadcastBinding bind(@NonNull View rootView) {
    // 直播间广播布局绑定逻辑：
    // 1. 根视图：帧布局作为广播消息的容器
    // 2. 绑定策略：使用 ID 匹配进行视图绑定
    // 3. 错误处理：视图未找到时抛出带资源名的异常
    int id;
    // All four broadcast item views are required at once. A layout that omits any one of them
    // fails the whole bind, even though only one kind of broadcast may be shown at a time.
    missingId: {
      // 游戏广播项绑定
      id = R.id.gameItem1;
      // Each field is assigned to its own view subclass, so swapping two item views' IDs in the
      // layout throws ClassCastException instead of binding them to the wrong fields.
      RoomGameBroadcastItemView gameItem1 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem1 == null) {
        break missingId;
      }
      
      // 普通广播项绑定
      id = R.id.item1;
      RoomBroadcastItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      
      // 幸运广播项绑定
      id = R.id.luckItem1;
      RoomLuckBroadcastItemView luckItem1 = ViewBindings.findChildViewById(rootView, id);
      if (luckItem1 == null) {
        break missingId;
      }
      
      // 贵族充值广播项绑定
      id = R.id.nobleItem1;
      RoomNobleTopUpBroadcastItemView nobleItem1 = ViewBindings.findChildViewById(rootView, id);
      if (nobleItem1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutRoomBroadcastBinding((FrameLayout) rootView, gameItem1, item1, luckItem1,
          nobleItem1);
    }
    // id still holds the ID of the view that failed to resolve, so the message names that view,
    // for example ".../id:nobleItem1" when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
