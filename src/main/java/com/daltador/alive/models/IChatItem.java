/*
 * Common contract for entries in a chat list. It joins moment content and the base view type and
 * entry id with message identity, type values, dates, cell layout, secrecy, translation support,
 * visibility, and asset or upload state. ChatItemSelector reads getDate from it.
 */
package com.daltador.alive.models;

import com.daltador.alive.entities.Common;
import com.daltador.alive.models.moment.IModelMomentContent;

import java.util.Date;

public interface IChatItem extends IModelMomentContent, IModelBase {
	boolean isMessage();
	boolean isMessage(int type);	
	boolean hasType(int type);
	boolean isIncoming();	
	Date getDate();
	String getRawDate();
	int getId();
	int getCompositeId();
	int getMessageId();
	int getMessageNumber();
	boolean isDeleted();	
	Common.EChatCellLayout getChatCellLayoutId();
	boolean isSecret();
	boolean isSupportTranslation();
	boolean isPartial();
	String getUUID();
	@Override
	String toString();	
	boolean lessPosition(IChatItem other);	
	boolean isSystemStyleMessage();
	void setMemento(IChatItem item);
	boolean containsId(int messageId);
	boolean isHidden();	
	int getType();
	int getType2();
	EAssetState getAssetState();
	boolean isFailedUpload();
}
