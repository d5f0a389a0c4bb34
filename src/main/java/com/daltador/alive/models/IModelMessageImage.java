/*
 * Chat item that is also a gallery image. It adds message info, image size, original and thumbnail
 * resources, its chat room and a view binding.
 */
package com.daltador.alive.models;

import com.daltador.alive.help_classes.Size;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;

public interface IModelMessageImage extends IGalleryImage, IChatItem {

	String getMessageInfo();
	@Override
	boolean isIncoming();
	
	Size getImageSize();		
	String getOriginalResource();
	String getThumbnailResource();
	void setView(IViewMessage view);
	IChatRoomModel getChat();
}
