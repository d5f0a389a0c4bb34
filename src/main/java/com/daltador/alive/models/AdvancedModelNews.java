/*
 * Wraps a news item as a list row model and loads its picture into the currently bound image view.
 * getImage needs setEnvironment first: it builds a resized URL once, resolves it to a temporary
 * file through the environment and starts a load whose outcome goes to _avatarListener. The
 * listener draws either the downloaded file or a default drawable into the view behind the soft
 * reference. It reads that reference only when a result arrives, so a row bound later with
 * setView, or released meanwhile, is handled then.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.models.AdvancedModel;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.NewsModel;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.ui.view_controller.ISupportImageView;

import java.lang.ref.SoftReference;

public class AdvancedModelNews extends AdvancedModel {

	private NewsModel _model;
	private boolean _isNew;
	private String _preparedImageUrl;
	private SoftReference<ISupportImageView> _view;
	private IHPAccountEnvironment _environment;
	
	public AdvancedModelNews(int viewType) {
		super(viewType);
	}
	
	public AdvancedModelNews setEnvironment(IHPAccountEnvironment environment) {
		_environment = environment;
		return this;
	}

	public IHPAccountEnvironment getEnvironment() {
		return _environment;
	}

	private AdvancedModelNews setData(NewsModel model) {		
		_model = model;
		return this;
	}
	
	public boolean isNew() {
		return _isNew;
		
	}
	public AdvancedModelNews setNew(boolean _new) {
		this._isNew = _new;	
		return this;
	}

	public NewsModel getModel() {
		return _model;
	}

	@Override
	public AdvancedModelNews createInstance() {
		return new AdvancedModelNews(getType());
	}

	public AdvancedModelNews createInstance(NewsModel model) {		
		return new AdvancedModelNews(getType()).setData(model);
	}
	
	public boolean isExistImage() {
		return !TextUtils.isEmpty(_model.getImageUrl());
	}
	
	public void getImage() {
		if(!isExistImage()){
			_avatarListener.onShowDefault();
			return ;
		}
		// Any exception while preparing the URL or starting the load is logged and ends in the
		// default drawable.
		try{
			String url = prepareImageUrl();
			getEnvironment().getProxyFiles().imageFiles().loadImage(new RemoteImageArgs(getEnvironment().getters().uriTempFile(url)),
					_avatarListener);	
		}catch (Exception e) {
			LogWriter.e(e);
			_avatarListener.onShowDefault();
		}		
	}
	
	/**
	 * Inserts _w200 before the last dot and caches the result, so "a/b.png" becomes
	 * "a/b_w200.png". With no dot, lastIndexOf gives -1, insert throws and the original URL is
	 * kept.
	 */
	private String prepareImageUrl(){
		if(_preparedImageUrl==null){
			try{
				_preparedImageUrl = new StringBuilder(_model.getImageUrl()).insert(_model.getImageUrl().lastIndexOf("."),"_w200").toString();
			}catch (Exception e) {
				_preparedImageUrl = _model.getImageUrl();
			}
		}
		return _preparedImageUrl;
	}

	private FileImageListener _avatarListener = new FileImageListener() {
		@Override
		public void onDownloaded(RemoteFileArgs args) {
			super.onDownloaded(args);
			if (args.isValidFile()) {
				ISupportImageView view = getView();
				if (view != null)
					UILHelper.displayImage(args.getFile(), view.getImageView());
			} else {
				onShowDefault();
			}
		}
		
		@Override
		public void onShowDefault() {
			super.onShowDefault();
			ISupportImageView view = getView();
			if (view != null)  
				UILHelper.displayImage(view.getImageView(), R.drawable.ic_atom);
		}
	};	

	public void setView(ISupportImageView view) {
		_view = new SoftReference<ISupportImageView>(view);
	}

	protected ISupportImageView getView() {		
		return _view.get();		
	}

	/**
	 * Drops the binding only when the given view is still the one held, so resetting a stale view
	 * does not break this model's newer binding.
	 */
	public void compareAndResetView(ISupportImageView view) {
		if(view.equals(_view.get())) 
			_view = new SoftReference<ISupportImageView>(null);
	}
}
