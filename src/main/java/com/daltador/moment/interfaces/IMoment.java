/*
 * Contract for a moment: identifiers, type codes, language, target, visibility, categories, dates
 * and nested data objects (edit object, additional data, dynamic data, post data). It adds JSON
 * forms through toJObject, getRequestObject and getLastPost, gift support and gift settings, and
 * setters for the emotion, memento and status update code.
 */
package com.daltador.moment.interfaces;

import com.daltador.moment.jemodels.IMomentGiftSettings;
import com.daltador.moment.jemodels.JEMomentAdditionalData;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.jemodels.JEMomentPostData;
import com.daltador.moment.jemodels.JEMomentsDynamic;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public interface IMoment extends IMObjectIdentifier {
    String getPostId();

    int getPostType();

    /**
     * Redeclares getOwnerId from IMObjectIdentifier, so a single implementation satisfies both
     * interfaces.
     */
    String getOwnerId();

    int getContentType();

    String getMLang();

    String getTargetId();

    int getStrangeUpdate();

    Date getCreationDateTime();

    Date getModifyDateTime();

    int getVisibleState();

    List<String> getCategoriesMoments();

    JEMomentObject getEditObject();

    JEMomentAdditionalData getAdditionalData();

    JEMomentsDynamic getDynamicData();

    JSONObject toJObject();

    Date getBodyUpdateTime();

    void setEmotion(int emotion);

    void setMemento(JEMomentObject memento);

    //GIFTS
    boolean supportGift();

    //GIFT SETTINGS
    IMomentGiftSettings giftSettings();

    JSONObject getRequestObject();

    JEMomentPostData getPostData();

    String getGuid();

    //status
    void setStrangeUpdate(int status);

    JSONObject getLastPost();


}
