/*
 * Keeps one device id per install, cached in static fields and stored in the login data of the
 * common container, plus a previous id stored beside it. Reads check the cache first, then the
 * container. An empty stored id is filled from AppConfig or, failing that, by a newly generated
 * random id. Every container write runs while holding the class lock.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.data_access_layer.container.common.CommonContainer;
import com.daltador.alive.common.data_access_layer.container.common.CommonContainerModel;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.config.AppConfig;

import java.util.UUID;

public class HPDeviceID {
	private static final String TAG_EXCEPTION = "WRONG UUID READ:";
	private static String _hpDeviceID;
	private static String _prevDeviceID;
	private static final int DEVICE_ID = 1;
	private static final int PREV_DEVICE_ID = 2;

	
	private HPDeviceID() {
	}
	
	/**
	 * Returns false when AppConfig holds no id. Otherwise it writes that id to the container and
	 * caches whatever saveUUID returns, which is empty if the write failed.
	 */
	private static boolean tryMigrateUUID() {
		synchronized (HPDeviceID.class) {
			final String uuid = AppConfig.getInstance().getHPDeviceID();
			
			if (StringHelper.isEmpty(uuid)) return false;
				
			_hpDeviceID = saveUUID(uuid);
		}
		return true;
	}
	
	public static synchronized String readUUID() {
		String uuid = readUUID(DEVICE_ID);
		return (StringHelper.isEmpty(uuid)) ? AppConfig.getInstance().getHPDeviceID() : uuid;
	}
	
	/**
	 * Each inner call takes the lock on its own. Without a container, readUUID yields "" and
	 * saveUUID also returns "", so the cache stays empty and this returns "".
	 */
	public static String getUUID() {
		readUUID(DEVICE_ID);
		generateUUID();
		return _hpDeviceID;
	}
	
	private static synchronized String readPrevUUID() {
		return readUUID(PREV_DEVICE_ID);
	}
	
	/**
	 * Returns the id read from the container, not one migrated or generated here, so the result
	 * can be empty while the cache is filled. The public readUUID covers that case with the
	 * AppConfig id.
	 */
	private static synchronized String readUUID(final int type) {
		if (!StringHelper.isEmpty(_hpDeviceID) && type == DEVICE_ID) return _hpDeviceID; 
		if (!StringHelper.isEmpty(_prevDeviceID) && type == PREV_DEVICE_ID) return _prevDeviceID;
		
		String uuid = "";
		if (!CommonContainer.exists()) return uuid;
		
		try {
			CommonContainerModel container = CommonContainer.read();
			if (type == PREV_DEVICE_ID) {
				return (_prevDeviceID = container.getLoginData().getPrevDeviceID());
			}
			
			uuid = container.getLoginData().getDeviceID();
			if (StringHelper.isEmpty(uuid) && !tryMigrateUUID()) {
				generateUUID();
			} else if (!StringHelper.isEmpty(uuid)) {
				_hpDeviceID = uuid;
			}
		} catch (Exception e) {
			LogWriter.e(TAG_EXCEPTION, e);
		}
		return uuid;
	}

	public static synchronized boolean isBackIn() {
		String uuid = readUUID();
		String prevUuid = readPrevUUID();
		return (!StringHelper.isEmpty(uuid) && !StringHelper.isEmpty(prevUuid) && uuid.equals(prevUuid));
	}
	
	/**
	 * The previous id is cached before the write, so a failed write leaves it in memory while this
	 * returns "".
	 */
	public static synchronized String savePrevUUID(final String uuid) {
		if (StringHelper.isEmpty(uuid)) saveUUID("", PREV_DEVICE_ID);
		_prevDeviceID = uuid;
		return saveUUID(uuid, PREV_DEVICE_ID);
	}
	
	private static synchronized String saveUUID(final String uuid) {
		return saveUUID(uuid, DEVICE_ID);
	}
	
	/**
	 * Reads, modifies and writes back the whole container. Returns uuid on success and "" when
	 * there is no container or the write fails, so callers that cache the result try again on the
	 * next call.
	 */
	private static String saveUUID(final String uuid, final int type) {
		if (!CommonContainer.exists()) return "";
		try {
			CommonContainerModel container = CommonContainer.read();
			
			if (type == DEVICE_ID) {
				container.getLoginData().setDeviceID(uuid);
				
			} else if (type == PREV_DEVICE_ID){
				container.getLoginData().setPrevDeviceID(uuid);
			}

			CommonContainer.write(container);
		} catch (Exception e) {
			LogWriter.e(TAG_EXCEPTION, e);
			return "";
		}
		return uuid;
	}
	
	private static synchronized void generateUUID() {
		if (!StringHelper.isEmpty(_hpDeviceID)) return;
		
		// A random UUID without dashes, which is 32 hex characters.
		final String uuid = UUID.randomUUID().toString().replace("-", "");
		_hpDeviceID = saveUUID(uuid);
	}
}
