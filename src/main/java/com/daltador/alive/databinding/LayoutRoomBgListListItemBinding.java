package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * 直播间背景列表项布局绑定类。
 * 
 * 该类为 layout_room_bg_list_list_item.xml 提供视图绑定功能，用于直播间背景列表中的单个列表项显示。
 * 
 * 背景列表项包含：
 * - 背景预览图（ivCover）
 * - 背景名称（tvName）
 * - 费用信息（tvFee）
 * - 购买按钮（tvBuy）
 * - 底部容器（viewBottom）
 * - 卡片容器（viewCover）
 * 
 * @see R.layout.layout_room_bg_list_list_item 对应的布局资源
 */
public final class LayoutRoomBgListListItemBinding implements ViewBinding {
  /** 根视图，约束布局作为根容器 */
  @NonNull
  private final ConstraintLayout rootView;

  /** 背景预览图 */
  @NonNull
  public final ImageView ivCover;

  /** 购买按钮 */
  @NonNull
  public final ControlTextView tvBuy;

  /** 费用信息文本 */
  @NonNull
  public final ControlTextView tvFee;

  /** 背景名称文本 */
  @NonNull
  public final ControlTextView tvName;

  /** 底部容器 */
  @NonNull
  public final LinearLayout viewBottom;

  /** 封面卡片视图，背景预览图的容器 */
  @NonNull
  public final CardView viewCover;

  /**
   * LayoutRoomBgListListItemBinding 的构造函数。
   * 
   * @param rootView 根视图，约束布局类型
   * @param ivCover 背景预览图视图
   * @param tvBuy 购买按钮视图
   * @param tvFee 费用信息文本视图
   * @param tvName 背景名称文本视图
   * @param viewBottom 底部容器视图
   * @param viewCover 封面卡片视图
   */
  private LayoutRoomBgListListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ControlTextView tvBuy, @NonNull ControlTextView tvFee,
      @NonNull ControlTextView tvName, @NonNull LinearLayout viewBottom,
      @NonNull CardView viewCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBuy = tvBuy;
    this.tvFee = tvFee;
    this.tvName = tvName;
    this.viewBottom = viewBottom;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 创建 LayoutRoomBgListListItemBinding 实例。
   * 
   * 该方法从 layout_room_bg_list_list_item 布局文件创建一个新的 ViewBinding 实例。
   * 
   * @param inflater 布局填充器，用于膨胀布局文件
   * @return 新的 LayoutRoomBgListListItemBinding 实例
   */
  @NonNull
  public static LayoutRoomBgListListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 创建 LayoutRoomBgListListItemBinding 实例。
   * 
   * 该方法从 layout_room_bg_list_list_item 布局文件创建一个新的 ViewBinding 实例。
   * 
   * @param inflater 布局填充器，用于膨胀布局文件
   * @param parent 父视图容器，用于设置布局参数
   * @param attachToParent 是否将膨胀的视图附加到父视图
   * @return 新的 LayoutRoomBgListListItemBinding 实例
   */
  @NonNull
  public static LayoutRoomBgListListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply the root's layout params, while
    // attaching is left to the explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.layout_room_bg_list_list_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, because
    // nothing here checks for that pairing.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child view throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * 绑定已存在的视图到 LayoutRoomBgListListItemBinding。
   * 
   * 该方法将现有的根视图绑定到 LayoutRoomBgListListItemBinding 实例，
     * 适用于视图已经通过其他方式创建的情况。
   * 
   * @param rootView 要绑定的根视图
   * @return 新的 LayoutRoomBgListListItemBinding 实例
     * @throws NullPointerException 当必需的视图未找到时抛出异常
   */
  @NonNull
  public static LayoutRoomBgListListItemBinding bind(@NonNull View rootView) {
    // 直播间背景列表项布局绑定逻辑：
    // 1. 根视图：约束布局
    // 2. 绑定策略：使用 ID 匹配进行视图绑定
    // 3. 错误处理：视图未找到时抛出带资源名的异常
    int id;
    // Each lookup sets id before it searches, so after a break, id always holds the first required
    // view that was not found. That is the only ID the error message reports.
    missingId: {
      // 预览图绑定：背景预览图
      id = R.id.ivCover;
      // The lookup searches under rootView for this ID, and the result is assigned to the view
      // type declared here. If the layout places a different view type on this ID, the failure is
      // a ClassCastException, not a missing-view error.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      
      // 按钮绑定：购买按钮和费用信息
      id = R.id.tvBuy;
      ControlTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }
      
      id = R.id.tvFee;
      ControlTextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }
      
      // 信息绑定：背景名称
      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      
      // 容器绑定：底部容器和封面卡片
      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }
      
      id = R.id.viewCover;
      CardView viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // passed to bind throws ClassCastException here, even when every child view was found.
      return new LayoutRoomBgListListItemBinding((ConstraintLayout) rootView, ivCover, tvBuy, tvFee,
          tvName, viewBottom, viewCover);
    }
    // getResourceName turns the failing ID back into its package:type/name form for the message.
    // An ID that is not in the app's resources makes this call throw Resources.NotFoundException,
    // so that exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
