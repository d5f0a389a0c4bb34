/*
 * Defines the contract for a chat message held as a data-access entry. A message carries local
 * integer ids alongside string UIDs and a uuid, a date kept both as a Date and as a string, three
 * type codes, and status, state and hidden values. Predicates classify it as game, service, call,
 * payment, video and so on. Implementations convert to and from MessageData, report progress in
 * chunks to an IProgressListener, and can be captured or restored through a JMessage memento. Two
 * shared comparators let callers sort messages by date and JMessage records by id.
 */
package com.daltador.chat.servers;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.chat.servers.chat.MessageData;

import java.util.Comparator;
import java.util.Date;

public interface IChatMessage extends IEntry
{
    /**
     * Shared instance that orders messages by ascending date, so every message passed to it must
     * return a non-null getDate().
     */
    public static final ComparatorDate COMPARATOR_DATE = new ComparatorDate();
    /**
     * Compares JMessage records rather than IChatMessage, ordering them by ascending id.
     */
    public static final ComparatorId COMPARATOR_MESSAGE_ID = new ComparatorId();

    public String getChatUID();

    public void setChatUID(String UID);

    public int getChatId();

    public void setChatId(int id);

    public String getUserUID();

    public void setUserUID(String UID);

    public String getMessageUID();

    public String getUuid();

    public void setUuid(String uuid);

    public void setMessageUID(String UID);

    public int getUserId();

    public void setUserId(int id);

    public int getRoleId();

    @Override
    public int getId();

    public void setId(int id);

    public Date getDate();

    public String getDateString();

    public void setDate(Date date);

    public void setDateString(String date);

    public int getMessageId();

    public void setMessageId(int id);

    public MessageData getDataModel(boolean save);

    public void publishProgress(int chunk, int chunkSize);

    public void setDataEntry(MessageData data);

    boolean isGameStepInfoStatus();

    boolean isGameSettings();

    boolean isBroken();

    public String getText();

    public int getVersion();

    public void setVersion(int version);

    public int getType();

    public int getType2();

    public int getType3();

    void setType( int type );

    int getMessageNumber();
    void setMessageNumber( int number );

    public String getData();

    public void setProgressListener( IProgressListener listener );

    boolean isIncoming();


    public static class ComparatorDate implements Comparator<IChatMessage>
    {
        @Override
        public int compare(final IChatMessage o1, final IChatMessage o2)
        {
            return o1.getDate().compareTo(o2.getDate());
        }
    }

    public static class ComparatorId implements Comparator<JMessage>
    {
        @Override
        public int compare(final JMessage o1, final JMessage o2)
        {
            // Negative when o1 has the smaller id, so a sort yields ascending ids; for example,
            // ids 5 and 9 give -4.
            return o1.getId() - o2.getId();
        }
    }

    boolean isVisible();

    void addState( int state );

    int getStatus();

    void setStatus( int status );

    int getState();

    void setState( int state );

    JMessage getMemento();

    void setMemento( JMessage message );

    int getHidden();

    void setHidden( int hidden );

    boolean hasAsset();

    boolean isEvent();

    boolean isGame();

    boolean isService();

    boolean isCall();

    boolean isPayment();

    boolean isDecorator();

    boolean isVideo();
}
