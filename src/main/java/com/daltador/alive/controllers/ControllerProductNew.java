/*
 * Binds one AdvancedModelProduct to a list row showing a product's name, size text and two action
 * buttons, and switches the row among six looks chosen by the product's EProductAction. After a
 * model is bound the controller registers itself as the model's IViewProduct, so onActionChanged
 * and onProgressChanged calls reach it; both read the bound model again and onActionChanged routes
 * through updateActions to one show method. Button handlers call install, pause or uninstall on
 * the wrapped ModelProduct and, when the call returns true, switch the row straight to the queued
 * or paused look. _lastAction and _lastModelTitle hold the state last drawn so that repeated
 * notifications skip the redraw.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.AdvancedModelProduct;
import com.daltador.alive.models.IViewProduct;
import com.daltador.alive.models.ModelProduct;
import com.daltador.alive.ui.custom.ViewDecorator;

public class ControllerProductNew extends ControllerAdvanced<AdvancedModelProduct> implements IViewProduct {
  private TextView _txtName;
  private TextView _txtSize;
  private ImageView _imgAva;
  private ImageView _btnActionLeft;
  private ImageView _btnActionRight;
  private IControllerProductNewCallback _callback;
  /**
   * Holds the open delete confirmation; while it is non-null further delete clicks are ignored,
   * and the dismiss listener clears it.
   */
  private DialogContainer _dialog;
  private IHPAccountEnvironment _environment;
  /**
   * Paired with _lastModelTitle as the redraw cache for updateActions; neither is cleared when a
   * new model is bound, so a rebound row whose product has the same action and title keeps its
   * current look.
   */
  private EProductAction _lastAction;
  private String _lastModelTitle;
  private ProgressBar _progress;
  private ProgressBar _progressDelete;

  /**
   * Pause handler used during installation: a true result from pause() draws the paused look at
   * once, where the left button resumes and the right one deletes.
   */
  private View.OnClickListener _onClickPause=new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      ModelProduct model=_model.getModel();

      if (model.pause()){
        showPaused(model);
      }

    }
  };

  /**
   * Install handler, also wired to the paused row's resume button; it does nothing without a
   * callback or when the callback reports a simple user, and a true install() result shows the
   * queued look.
   */
  private View.OnClickListener _onClickInstall=new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (_callback==null){
        return;
      }

      boolean isSimpleUser=_callback.isSimpleUser();
      if (!isSimpleUser){
        if (_model.getModel().install()){

          showQueue();
        }
      }
    }
  };

  private View.OnClickListener _onClickDelete=new View.OnClickListener() {
    @Override
    public void onClick(View v) {

      // The dialog goes on the application's current activity, not this controller's context; with
      // no current activity, or a dialog already open, the click is ignored.
      Activity actualActivity=ContextHelper.getApplication().getCurrentActivity();
      if (actualActivity != null && _dialog == null){
        _dialog=Dialogs.showAlertDialog(actualActivity,null,
                String.format(ContextHelper.getString(R.string.delete_confirmation),_txtName.getText()),
                ContextHelper.getString(R.string.yes),new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    if (_model.getModel().uninstall()) {
                      showQueue();
                    }
                  }
                },null,null,ContextHelper.getString(R.string.no),null);
        // Clearing the field on dismiss lets the next delete click open a fresh confirmation.
        _dialog.setOnDismissListener(dialog -> _dialog=null);
      }
    }
  };

  /**
   * Both setters return this so they can be chained, as createInstance does.
   */
  public ControllerProductNew setEnvironment(IHPAccountEnvironment environment) {
    _environment = environment;
    return this;
  }

  public ControllerProductNew setCallBack(IControllerProductNewCallback callback){
    _callback=callback;
    return this;
  }

  public ControllerProductNew(Context context){
    super(context, R.layout.layout_li_product);
  }

  @Override
  protected void loadControls(){
    super.loadControls();
    _txtName=(TextView)getView().findViewById(R.id.txtName);
    _txtSize=(TextView)getView().findViewById(R.id.txtSize);


    _imgAva=(ImageView)getView().findViewById(R.id.imgAva);

    _btnActionLeft=(ImageView)getView().findViewById(R.id.btnActionLeft);
    _btnActionRight=(ImageView)getView().findViewById(R.id.btnActionRight);

    _progress=(ProgressBar)getView().findViewById(R.id.progress);
    _progressDelete=(ProgressBar) getView().findViewById(R.id.progressDelete);

    ViewDecorator.decorateProgress(_progress);
    ViewDecorator.decorateProgress(_progressDelete);
  }

  @Override
  protected void initControls(){
    super.initControls();

  }

  /**
   * Hands this view to the outgoing model's compareAndResetView before the base class swaps in the
   * new model.
   */
  @Override
  protected void beforeSetModel(AdvancedModelProduct model){
    if (_model != null){
      _model.compareAndResetView(this);
    }
  }

  @Override
  protected void afterSetModel(AdvancedModelProduct model){
    // Registering first lets later action and progress notifications reach this row; then the
    // title is written and the current action is drawn.
    _model.setView(this);

    ModelProduct modelProduct=_model.getModel();

    _txtName.setText(modelProduct.getTitle());

    updateActions();



  }



  /**
   * Touches the view only when its visibility really changes, so repeated show calls cause no
   * extra layout requests.
   */
  private void updateVisibility(View v, int visibility){
    if (v.getVisibility()!=visibility){
      v.setVisibility(visibility);
      v.requestLayout();
    }
  }

  private void updateActions(){
    if (_model!=null){
      updateActions(_model.getModel());
    }
  }

  private void updateActions(ModelProduct modelProduct){
    // Drops a product that is null or no longer equal to the bound one, such as a late
    // notification for a row that has since been rebound.
    if (modelProduct==null || !modelProduct.equals(_model.getModel())){
      return;
    };

    EProductAction action=modelProduct.getAction();

    // Example: two INSTALLATION notifications in a row for the same title return here on the
    // second, leaving progress text written by onProgressChanged in place.
    if (_lastAction!=null && _lastAction==action && _lastModelTitle!=null && _lastModelTitle.compareTo(modelProduct.getTitle())==0){
      return;
    }
    _lastAction=action;
    _lastModelTitle=modelProduct.getTitle();



    // A null action would throw NullPointerException from this enum switch.
    switch (action) {
      case NONE:
        showDefault(modelProduct);
        break;
      case INSTALLATION:
        showInstallation();
        break;
      case PAUSE:
        showPaused(modelProduct);
        break;
      case UNINSTALLING:
        showUninstall();
        break;
      case WAIT:
        showQueue();
        break;
      case INSTALLED:
        showInstalled();
        break;
    }
  }

  /**
   * Idle look: only the green download button on the right, wired to install, and the full size in
   * gray as "<size> MB".
   */
  private void showDefault(ModelProduct model){
    updateVisibility(_progressDelete, View.GONE);
    updateVisibility(_progress,View.GONE);

    updateVisibility(_btnActionLeft, View.INVISIBLE);
    _btnActionLeft.setOnClickListener(null);

    updateVisibility(_btnActionRight, View.VISIBLE);
    _btnActionRight.setBackgroundResource(R.drawable.skin_btn_green2);
    UILHelper.displayImage(_btnActionRight, R.drawable.ic_pals_btn_download);
    _btnActionRight.setOnClickListener(_onClickInstall);


    _txtSize.setTextColor(ContextHelper.getColor(R.color.lrp_gray3));
    _txtSize.setText(String.format("%s MB",StringHelper.toReadableMb(model.getSize())));
  }

  /**
   * The size text reads "offset/size MB" plus the paused word; if building it throws, the error is
   * logged and the earlier text stays.
   */
  private void showPaused(ModelProduct modelProduct){
    updateVisibility(_progressDelete, View.GONE);
    updateVisibility(_progress,View.GONE);

    updateVisibility(_btnActionLeft, View.VISIBLE);
    _btnActionLeft.setBackgroundResource(R.drawable.skin_btn_orange);
    UILHelper.displayImage(_btnActionLeft, R.drawable.ic_pals_btn_downloading);
    _btnActionLeft.setOnClickListener(_onClickInstall);


    updateVisibility(_btnActionRight, View.VISIBLE);
    _btnActionRight.setBackgroundResource(R.drawable.skin_btn_red2);
    UILHelper.displayImage(_btnActionRight, R.drawable.ic_pals_btn_cross);
    _btnActionRight.setOnClickListener(_onClickDelete);


    _txtSize.setTextColor(ContextHelper.getColor(R.color.lrp_blue1));
    try {
      _txtSize.setText(String.format("%s/%s MB %s",StringHelper.toReadableMb(modelProduct.getOffset()),
              StringHelper.toReadableMb(modelProduct.getSize()), ContextHelper.getString(R.string.paused)));
    }catch (Exception ex){
      LogWriter.e(ex);
    }
  }

  /**
   * Installed look: the left button shows a downloaded icon with no background and no click, while
   * the right one offers delete.
   */
  private void showInstalled(){
    updateVisibility(_progressDelete, View.GONE);
    updateVisibility(_progress,View.GONE);

    updateVisibility(_btnActionLeft, View.VISIBLE);
    _btnActionLeft.setBackground(null);
    UILHelper.displayImage(_btnActionLeft, R.drawable.ic_chat_pb_downloaded);
    _btnActionLeft.setOnClickListener(null);


    updateVisibility(_btnActionRight,View.VISIBLE);
    _btnActionRight.setBackgroundResource(R.drawable.skin_btn_red2);
    UILHelper.displayImage(_btnActionRight, R.drawable.ic_pals_btn_cross);
    _btnActionRight.setOnClickListener(_onClickDelete);


    _txtSize.setTextColor(ContextHelper.getColor(R.color.lrp_green1));
    _txtSize.setText(String.format("%s MB",StringHelper.toReadableMb(_model.getModel().getSize())));
  }

  /**
   * Only the pause button is live here; the text color changes but the text itself is left for
   * onProgressChanged to fill.
   */
  private void showInstallation(){
    updateVisibility(_progressDelete, View.GONE);
    updateVisibility(_progress,View.GONE);

    updateVisibility(_btnActionLeft, View.INVISIBLE);
    _btnActionLeft.setOnClickListener(null);

    updateVisibility(_btnActionRight, View.VISIBLE);
    _btnActionRight.setBackgroundResource(R.drawable.skin_btn_blue);
    UILHelper.displayImage(_btnActionRight, R.drawable.ic_pals_btn_pause);
    _btnActionRight.setOnClickListener(_onClickPause);

    _txtSize.setTextColor(ContextHelper.getColor(R.color.lrp_violet2));
  }

  /**
   * Both buttons are hidden and unclickable while the delete spinner and the removing text show.
   */
  private void showUninstall(){
    updateVisibility(_progressDelete, View.VISIBLE);
    updateVisibility(_progress,View.GONE);

    updateVisibility(_btnActionLeft, View.INVISIBLE);
    _btnActionLeft.setOnClickListener(null);

    updateVisibility(_btnActionRight, View.INVISIBLE);
    _btnActionRight.setOnClickListener(null);

    _txtSize.setTextColor(ContextHelper.getColor(R.color.lrp_gray3));
    _txtSize.setText(ContextHelper.getString(R.string.removing));
  }

  /**
   * Queued look: the main spinner shows, both buttons are inert and the text reads in_queue in
   * orange.
   */
  private void showQueue(){
    updateVisibility(_progressDelete, View.GONE);
    updateVisibility(_progress,View.VISIBLE);

    updateVisibility(_btnActionLeft, View.INVISIBLE);
    _btnActionLeft.setOnClickListener(null);

    updateVisibility(_btnActionRight, View.INVISIBLE);
    _btnActionRight.setOnClickListener(null);

    _txtSize.setTextColor(ContextHelper.getColor(R.color.orange));
    _txtSize.setText(ContextHelper.getString(R.string.in_queue));
  }



  /**
   * Builds a fresh row with the same context, environment and callback, but no model.
   */
  @Override
  public IControllerPrototype createInstance() {
    return new ControllerProductNew(_context)
            .setEnvironment(_environment)
            .setCallBack(_callback);
  }

  @Override
  public void onProgressChanged(int value, int max){

    // Non-positive values are ignored, so a zero value or max leaves the previous text in place.
    if (value<=0 || max<=0){
      return;
    }
    _txtSize.setText(String.format("%s/%s MB",StringHelper.toReadableMb(value),StringHelper.toReadableMb(max)));
    // Re-shows the pause button during installation, setting visibility directly instead of
    // through updateVisibility.
    if (_model.getModel().getAction()==EProductAction.INSTALLATION){
      _btnActionRight.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onActionChanged(EProductAction action){
    // The passed action is not used; updateActions reads it again from the bound model.
    updateActions();
  }


  @Override
  public ImageView getImageView(){
    return _imgAva;
  }

  @Override
  public void onAvatarChanged(BitmapDrawable drawable){
  }

  /**
   * When isSimpleUser returns true, the install handler does nothing.
   */
  public interface IControllerProductNewCallback{
    boolean isSimpleUser();
  }
}
