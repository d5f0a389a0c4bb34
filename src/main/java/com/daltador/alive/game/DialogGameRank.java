package com.daltador.alive.game;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.databinding.DialogGameRankListBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The full game rank list, opened from the small rank strip of the game list dialog. Closing it
 * posts a GameRankCloseEvent so the game list shows its own views again.
 */
public class DialogGameRank extends DialogFragment {
  private List<LiveRankListModule.ListBean> mData = new ArrayList<>();
  private DialogGameRankListBinding binding;

  public static DialogGameRank newInstance(List<LiveRankListModule.ListBean> data) {
    DialogGameRank dialog = new DialogGameRank();
    if (data != null) {
      dialog.mData = data;
    }
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DialogGameRankListBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.recyclerViewRank.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerViewRank.setAdapter(new AdapterRankList(mData));
    binding.ivClose.setOnClickListener(v -> dismiss());
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog() == null ? null : getDialog().getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    EventBus.getDefault().post(new GameRankCloseEvent());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }
}
