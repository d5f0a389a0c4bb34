package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 直播间屏蔽列表项布局绑定类。
 * 
 * 该类为 layout_room_block_list_item.xml 提供视图绑定功能，用于直播间屏蔽用户列表中的单个项目显示。
 * 
 * 列表项布局包含：
 * - 用户头像（圆形头像）
 * - 用户昵称和性别信息
 * - 屏蔽操作文本
 * 
 * @see R.layout.layout_room_block_list_item 对应的布局资源
 */
public final class LayoutRoomBlockListItemBinding implements ViewBinding {
  /** 根视图，线性布局作为列表项容器 */
  @NonNull
  private final LinearLayout rootView;

  /** 用户头像视图，圆形头像 */
  @NonNull
  public final CircleImageView ivAvatar;

  /** 屏蔽操作文本视图 */
  @NonNull
  public final ControlTextView tvBlock;

  /** 用户昵称视图 */
  @NonNull
  public final ControlTextView tvNickname;

  /** 性别视图，自定义控件显示用户性别信息 */
  @NonNull
  public final GenderView viewGender;

  /**
   * LayoutRoomBlockListItemBinding 的构造函数。
   * 
   * @param rootView 根视图，线性布局类型
   * @param ivAvatar 用户头像视图
   * @param tvBlock 屏蔽操作文本视图
   * @param tvNickname 用户昵称视图
   * @param viewGender 性别视图
   */
  private LayoutRoomBlockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ControlTextView tvBlock,
      @NonNull ControlTextView tvNickname, @NonNull GenderView viewGender) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvBlock = tvBlock;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 创建 LayoutRoomBlockListItemBinding 实例。
   * 
   * 该方法从 layout_room_block_list_item 布局文件创建一个新的 ViewBinding 实例。
   * 
   * @param inflater 布局填充器，用于膨胀布局文件
   * @return 新的 LayoutRoomBlockListItemBinding 实例
   */
  @NonNull
  public static LayoutRoomBlockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 创建 LayoutRoomBlockListItemBinding 实例。
   * 
   * 该方法从 layout_room_block_list_item 布局文件创建一个新的 ViewBinding 实例。
   * 
   * @param inflater 布局填充器，用于膨胀布局文件
   * @param parent 父视图容器，用于设置布局参数
   * @param attachToParent 是否将膨胀的视图附加到父视图
   * @return 新的 LayoutRoomBlockListItemBinding 实例
   */
  @NonNull
  public static LayoutRoomBlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same inflate-then-attach pattern applies here. A non-null parent supplies layout params,
    // but only the explicit addView below attaches the view.
    View root = inflater.inflate(R.layout.layout_room_block_list_item, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定已存在的视图到 LayoutRoomBlockListItemBinding。
   * 
   * 该方法将现有的根视图绑定到 LayoutRoomBlockListItemBinding 实例，
     * 适用于视图已经通过其他方式创建的情况。
   * 
   * @param rootView 要绑定的根视图
   * @return 新的 LayoutRoomBlockListItemBinding 实例
     * @throws NullPointerException 当必需的视图未找到时抛出异常
   */
  @NonNull
  public static LayoutRoomBlockListItemBinding bind(@NonNull View rootView) {
    // 直播间屏蔽列表项布局绑定逻辑：
    // 1. 根视图：线性布局作为列表项容器
    // 2. 绑定策略：使用 ID 匹配进行视图绑定
    // 3. 错误处理：视图未找到时抛出带资源名的异常
    int id;
    // id always names the lookup that is currently running. The first null result breaks out of
    // the block, and later views are not searched.
    missingId: {
      // 头像绑定：圆形用户头像
      id = R.id.ivAvatar;
      // This lookup succeeds only if the view with this ID is a CircleImageView. A plain ImageView
      // with the same ID fails the assignment with a ClassCastException, not a missing-view error.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      
      // 操作文本绑定：屏蔽操作
      id = R.id.tvBlock;
      ControlTextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }
      
      // 昵称绑定：用户昵称显示
      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      
      // 性别绑定：用户性别信息显示
      id = R.id.viewGender;
      // GenderView is an app-specific type, so the view with this ID in the layout must be that
      // class or a subclass of it.
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException after all
      // four children have been found.
      return new LayoutRoomBlockListItemBinding((LinearLayout) rootView, ivAvatar, tvBlock,
          tvNickname, viewGender);
    }
    // The message names only the first missing view in the lookup order above, even if several
    // views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
