/*
 * Holds the draft of a moment post being composed: phrases, audio, images, videos, text,
 * interests, position, location, mentions, reply target and level, plus flags for the location
 * prompt. toJObj writes only the fields that are set and fromJSON reads them back, leaving missing
 * keys at their defaults; errors on either side are logged and a partly filled result is returned
 * rather than thrown. updatePostFile and readPostFile keep the draft on disk through the inner
 * DataFile, which stores the file's MD5 in user config and refuses a file whose hash no longer
 * matches. The location-prompt keys go out through toJSON but are removed before the draft is
 * written to disk.
 */
package com.daltador.alive.help_classes.activity_data;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HashSumHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.AppServices;
import com.daltador.moment.helpers.MomentBuilder;
import com.daltador.moment.jemodels.JEMomentGeoData;
import com.daltador.moment.jemodels.JEMomentLocation;
import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.jemodels.JEMomentPostData;
import com.daltador.moment.jemodels.JEMomentPostDataImage;
import com.daltador.moment.jemodels.JEMomentPostDataVideo;
import com.daltador.moment.jemodels.JEMomentPostPhrase;
import com.daltador.moment.jemodels.JRepliesTo;
import com.daltador.moment.main.interfaces.IDataActivityMomentsCreate;
import com.daltador.moment.main.interfaces.IMEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataActivityMomentsCreate implements IDataActivityMomentsCreate
{
    /**
     * JSON keys shared by toJObj and fromJSON; renaming one makes drafts already saved under the
     * old key lose that field on read.
     */
    private static final String Messages = "messages";
    private static final String Audios = "audios";
    private static final String Images = "images";
    private static final String Videos = "videos";
    private static final String Level = "level";
    private static final String Mentions = "mentions";
    private static final String Position = "pos";
    private static final String Location = "loc";
    private static final String Interests = "interests";
    private static final String Text = "text";
    private static final String AskLocationPermissions = "askLocPerm";
    private static final String CurrentLocation = "currLoc";
    private static final String SearchNearPlace = "srchNear";
    private static final String NearAddress = "naddr";
    private static final String Suspected = "susp";
    private static final String Address = "address";
    private static final String OnlyMentions = "onlyMentions";

    private static final String RepliesTo = "repliesTo";

    /**
     * The media and phrase lists stay null until the first add or setMomentData call, and the has
     * methods treat null and empty the same.
     */
    private List<JEMomentPostPhrase> _phrases;
    private List<JEMomentPostAudio> _audios;
    private List<JEMomentPostDataImage> _images;
    private List<JEMomentPostDataVideo> _videos;
    private JRepliesTo _repliesTo;
    /**
     * Boxed so that null means no level; toJObj then leaves out the Level key entirely.
     */
    private Integer _level;
    private Set<String> _mentions;

    private JEMomentGeoData _position;
    private JEMomentLocation _location;
    private List<String> _interests;
    private String _text;
    private boolean _isAskLocationPermissions;
    private JEMomentGeoData _currentLocation;
    private boolean _isSearchNearPlace;
    private String _nearAddress;
    private String _address;

    /**
     * Created on the first updatePostFile or readPostFile call from that call's environment and
     * reused afterwards, even if a later call passes a different environment.
     */
    private DataFile _dataFile;
    private boolean _isOnlyMentions;

    /**
     * Stays 0 unless set; fromJSON also falls back to 0 when the key is missing.
     */
    private int _suspected = 0;

    //region getters
    @Override
    public List<JEMomentPostPhrase> getPhrases()
    {
        // The getters hand back the stored list itself or null, so callers that change it change
        // this draft.
        return _phrases;
    }

    @Override
    public List<JEMomentPostAudio> getAudios()
    {
        return _audios;
    }

    @Override
    public List<JEMomentPostDataImage> getImages()
    {
        return _images;
    }

    @Override
    public List<JEMomentPostDataVideo> getVideos()
    {
        return _videos;
    }
    //endregion

    //region adders
    public void addVideo(List<JEMomentPostDataVideo> video)
    {
        // The list is created on the first call; the argument must not be null, because
        // ArrayList.addAll throws NullPointerException on a null collection.
        if (_videos == null)
        {
            _videos = new ArrayList<JEMomentPostDataVideo>();
        }
        _videos.addAll(video);
    }

    public void addImages(List<JEMomentPostDataImage> images)
    {
        if (_images == null)
        {
            _images = new ArrayList<JEMomentPostDataImage>();
        }
        _images.addAll(images);
    }

    /**
     * Adds a single image, creating the list on first use; a null image is stored as an element
     * like any other.
     */
    public void addImage(JEMomentPostDataImage image)
    {
        if (_images == null)
        {
            _images = new ArrayList<JEMomentPostDataImage>();
        }
        _images.add(image);
    }

    @Override
    public void addAudio(JEMomentPostAudio audio)
    {
        if (_audios == null)
        {
            _audios = new ArrayList<>();
        }
        _audios.add(audio);
    }

    public void addPhrase(JEMomentPostPhrase message)
    {
        if (_phrases == null)
        {
            _phrases = new ArrayList<JEMomentPostPhrase>();
        }
        _phrases.add(message);
    }
    //endregion

    //region checking if there is any data of specific type
    public boolean hasImages()
    {
        // Null and empty lists both count as having no data, which is what isEmptyPost relies on.
        return (_images != null && !_images.isEmpty());
    }

    public boolean hasAudio()
    {
        return (_audios != null && !_audios.isEmpty());
    }

    public boolean hasPhrases()
    {
        return (_phrases != null && !_phrases.isEmpty());
    }

    public boolean hasVideo()
    {
        return (_videos != null && !_videos.isEmpty());
    }

    public boolean hasText()
    {
        // TextUtils.isEmpty treats null and "" as no text, while whitespace-only text still counts
        // as text.
        return !TextUtils.isEmpty(_text);
    }
    //endregion

    @Override
    public int getSuspected()
    {
        return _suspected;
    }

    public void setSuspected(int suspected)
    {
        _suspected = suspected;
    }

    /**
     * @param images message's images
     * @param audios message's sound records
     * @param videos message's videos
     * @param commentMessages message's phrases
     */
    public void setMomentData(List<JEMomentPostDataImage> images,
                              List<JEMomentPostAudio> audios,
                              List<JEMomentPostDataVideo> videos,
                              List<JEMomentPostPhrase> commentMessages)
    {
        // Replaces all four lists by reference, nulls included, so anything added earlier through
        // the add methods is dropped.
        _images = images;
        _audios = audios;
        _videos = videos;
        _phrases = commentMessages;
    }

    @Override
    public String getText()
    {
        return _text;
    }

    @Override
    public void setText(String text)
    {
        _text = text;
    }

    public boolean isAskLocationPermissions()
    {
        return _isAskLocationPermissions;
    }

    public void setAskLocationPermissions(boolean isAsk)
    {
        _isAskLocationPermissions = isAsk;
    }

    public JEMomentGeoData getCurrentLocation()
    {
        return _currentLocation;
    }

    public void setCurrentLocation(JEMomentGeoData currLoc)
    {
        _currentLocation = currLoc;
    }

    public boolean isSearchNearPlace()
    {
        return _isSearchNearPlace;
    }

    public void setSearchNearPlace(boolean isSearchNearPlace)
    {
        _isSearchNearPlace = isSearchNearPlace;
    }

    public String getNearAddress()
    {
        return _nearAddress;
    }

    public void setNearAddress(String nearAddress)
    {
        _nearAddress = nearAddress;
    }

    @Override
    public List<String> getInterests()
    {
        // Never returns null: it creates and keeps an empty list, so hasInterests stays false
        // until something is added. toJObj calls this getter, so serializing creates the list as a
        // side effect.
        if (_interests == null)
        {
            _interests = new ArrayList<>();
        }
        return _interests;
    }

    public void setInterests(List<String> interests)
    {
        _interests = interests;
    }

    public boolean hasInterests()
    {
        return _interests != null && !_interests.isEmpty();
    }

    /**
     * @return true if this object holds no phrases, text, audio, images or videos
     */
    public boolean isEmptyPost()
    {
        // Interests, position, location, mentions and reply target are not checked, so a draft
        // holding only those counts as empty.
        return !hasPhrases()
            && !hasText()
            && !hasAudio()
            && !hasImages()
            && !hasVideo();
    }

    public boolean isEmptyOrOnlyMentions()
    {
        // Same test as isEmptyPost except that text is ignored when the only-mentions flag is set;
        // for example, text present with the flag true and no phrases or media gives true.
        return !hasPhrases()
            && (!hasText() || isOnlyMentions())
            && !hasAudio()
            && !hasImages()
            && !hasVideo();
    }

    public boolean isInterestsEmptyOrDefault()
    {
        // True when there are no interests, or exactly one that equals the default category from
        // remote config; for example [default] gives true, while [default, music] has size 2 and
        // gives false.
        boolean result = !hasInterests();
        if (result == false && _interests.size() == 1)
        {
            result = _interests.get(0).equals(AppServices.getRemoteConfigService().getPostSettings().getDefaultCategory());
        }

        return result;
    }

    @Override
    public JEMomentLocation getLocation()
    {
        return _location;
    }

    public void setLocation(JEMomentLocation location)
    {
        _location = location;
    }

    @Override
    public JEMomentGeoData getPosition()
    {
        return _position;
    }

    public void setPosition(JEMomentGeoData position)
    {
        _position = position;
    }

    //region serialization
    public static String toJSON(DataActivityMomentsCreate model)
    {
        // Full form including the location-prompt fields; if building fails partway the logged
        // exception leaves a partial object, which is still returned as a string.
        return toJObj(model).toString();
    }

    private static JSONObject toJObj(DataActivityMomentsCreate model)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The two prompt booleans, the suspected count and the only-mentions flag are written
            // every time; all other keys only when they hold a value.
            jsonObject.put(AskLocationPermissions, model.isAskLocationPermissions());
            JEMomentGeoData currLoc = model.getCurrentLocation();
            if (currLoc != null)
            {
                jsonObject.put(CurrentLocation, currLoc.toJObject());
            }
            jsonObject.put(SearchNearPlace, model.isSearchNearPlace());

            // Only null is skipped here, so an empty near address is still written, unlike address
            // and text below.
            String nearAddr = model.getNearAddress();
            if (nearAddr != null)
            {
                jsonObject.put(NearAddress, nearAddr);
            }

            jsonObject.put(Suspected, model.getSuspected());

            String addr = model.getAddress();
            // Address and text are skipped when empty as well as null, so "" comes back from
            // fromJSON as null.
            if (!TextUtils.isEmpty(addr))
            {
                jsonObject.put(Address, addr);
            }

            String text = model.getText();
            if (!TextUtils.isEmpty(text))
            {
                jsonObject.put(Text, text);
            }

            JEMomentGeoData position = model.getPosition();
            if (position != null)
            {
                jsonObject.put(Position, position.toJObject());
            }

            JEMomentLocation location = model.getLocation();
            if (location != null)
            {
                jsonObject.put(Location, location.toJObject());
            }

            List<String> interests = model.getInterests();
            if (interests != null && !interests.isEmpty())
            {
                jsonObject.put(Interests, JsonHelper.toArray(interests));
            }

            // addMessages skips null or empty lists, so after a round trip an empty list comes
            // back as null.
            addMessages(jsonObject, Messages, model.getPhrases());
            addMessages(jsonObject, Audios, model.getAudios());
            addMessages(jsonObject, Images, model.getImages());
            addMessages(jsonObject, Videos, model.getVideos());

            JRepliesTo repliesTo = model.getRepliesTo();
            if (repliesTo != null)
            {
                jsonObject.put(RepliesTo, repliesTo.toJObject());
            }

            Integer level = model.getLevel();
            if (level != null)
            {
                jsonObject.put(Level, level);
            }

            // Any non-null set is written, even an empty one, so fromJSON restores an empty set
            // rather than null.
            Set<String> s = model.getMentions();
            if (s != null)
            {
                JSONArray mentions = new JSONArray();
                for (String mention : s)
                {
                    mentions.put(mention);
                }
                jsonObject.put(Mentions, mentions);
            }

            jsonObject.put(OnlyMentions, model.isOnlyMentions());
        }
        catch(Exception ex)
        {
            // An exception stops the remaining puts, but keys already added stay in the returned
            // object.
            LogWriter.e(ex);
        }
        return jsonObject;
    }

    /**
     * Elements must be JsonEntry so JsonHelper.toArray can serialize each one; the tag is only
     * added when there is at least one element.
     */
    private static <T extends JsonEntry> void addMessages(JSONObject jsonObject, String tag, Collection<T> messages) throws JSONException
    {
        if (messages != null && !messages.isEmpty())
        {
            jsonObject.put(tag, JsonHelper.toArray(messages));
        }
    }

    public static DataActivityMomentsCreate fromJSON(String src)
    {
        // Starts from a fresh object, so fields whose keys are missing keep their defaults: null,
        // false, or 0 for suspected.
        DataActivityMomentsCreate result = new DataActivityMomentsCreate();
        try
        {
            // Text that is not valid JSON makes this constructor throw, and the object is returned
            // with all defaults.
            JSONObject o = new JSONObject(src);
            // optBoolean gives false when the key is absent.
            result._isAskLocationPermissions = o.optBoolean(AskLocationPermissions);

            if (o.has(CurrentLocation))
            {
                result._currentLocation = new JEMomentGeoData(o.optJSONObject(CurrentLocation));
            }

            result._isSearchNearPlace = o.optBoolean(SearchNearPlace);

            if (o.has(NearAddress))
            {
                result._nearAddress = o.optString(NearAddress);
            }

            if (o.has(Text))
            {
                result._text = o.optString(Text);
            }

            if (o.has(Address))
            {
                result._address = o.optString(Address);
            }

            if (o.has(Position))
            {
                result._position = new JEMomentGeoData(o.optJSONObject(Position));
            }

            if (o.has(Location))
            {
                result._location = new JEMomentLocation(o.optJSONObject(Location));
            }

            if (o.has(Interests))
            {
                result._interests = JsonHelper.getListString(o.optJSONArray(Interests));
            }

            if (o.has(Messages))
            {
                // The Messages key holds the phrases, matching addMessages in toJObj.
                result._phrases = JsonHelper.getFromArray(
                    o.optJSONArray(Messages),
                    new JsonEntry.IListCreator<JEMomentPostPhrase>()
                    {
                        @Override
                        public List<JEMomentPostPhrase> newList()
                        {
                            return new ArrayList<>();
                        }

                        @Override
                        public JEMomentPostPhrase newItem(String tag, JSONObject json)
                        {
                            // A null entry yields null for that phrase instead of a constructed
                            // object.
                            return json == null ? null : new JEMomentPostPhrase(json);
                        }
                    }
                );
            }

            if (o.has(Audios))
            {
                result._audios = JsonHelper.getFromArray(
                    o.optJSONArray(Audios),
                    new JsonEntry.IListCreator<JEMomentPostAudio>()
                    {
                        @Override
                        public List<JEMomentPostAudio> newList()
                        {
                            return new ArrayList<>();
                        }

                        @Override
                        public JEMomentPostAudio newItem(String tag, JSONObject json)
                        {
                            // A failing audio constructor is logged and yields null for that
                            // entry, so one bad element does not abort the whole parse; images and
                            // videos below work the same way.
                            JEMomentPostAudio result = null;
                            try
                            {
                                result = new JEMomentPostAudio(json);
                            }
                            catch (Exception ex)
                            {
                                LogWriter.e(ex);
                            }

                            return result;
                        }
                    }
                );
            }

            if (o.has(Images))
            {
                result._images = JsonHelper.getFromArray(
                    o.optJSONArray(Images),
                    new JsonEntry.IListCreator<JEMomentPostDataImage>()
                    {
                        @Override
                        public List<JEMomentPostDataImage> newList()
                        {
                            return new ArrayList<>();
                        }

                        @Override
                        public JEMomentPostDataImage newItem(String tag, JSONObject json)
                        {
                            JEMomentPostDataImage result = null;
                            try
                            {
                                result = new JEMomentPostDataImage(json);
                            }
                            catch (Exception ex)
                            {
                                LogWriter.e(ex);
                            }

                            return result;
                        }
                    }
                );
            }

            if (o.has(Videos))
            {
                result._videos = JsonHelper.getFromArray(
                    o.optJSONArray(Videos),
                    new JsonEntry.IListCreator<JEMomentPostDataVideo>()
                    {
                        @Override
                        public List<JEMomentPostDataVideo> newList()
                        {
                            return new ArrayList<>();
                        }

                        @Override
                        public JEMomentPostDataVideo newItem(String tag, JSONObject json)
                        {
                            JEMomentPostDataVideo result = null;
                            try
                            {
                                result = new JEMomentPostDataVideo(json);
                            }
                            catch (Exception ex)
                            {
                                LogWriter.e(ex);
                            }

                            return result;
                        }
                    }
                );
            }

            if (o.has(Suspected))
            {
                result._suspected = o.optInt(Suspected, 0);
            }

            if (o.has(Level))
            {
                // optInt gives 0 when the value is not numeric, so a present but malformed level
                // becomes 0 rather than null.
                result._level = o.optInt(Level);
            }

            if (o.has(RepliesTo))
            {
                result._repliesTo = new JRepliesTo(o.optJSONObject(RepliesTo));
            }

            if (o.has(Mentions))
            {
                // Duplicate mentions collapse into the set. If the value is not an array,
                // optJSONArray returns null, the loop throws, and the outer catch ends parsing
                // here, so only-mentions stays false.
                Set<String> s = new HashSet<>();
                JSONArray mentions = o.optJSONArray(Mentions);
                for(int i = 0; i < mentions.length(); ++i)
                {
                    s.add(mentions.optString(i));
                }
                result._mentions = s;

            }

            // Read last, so any earlier exception leaves it false.
            result._isOnlyMentions = o.optBoolean(OnlyMentions);
        }
        catch(Exception ex)
        {
            LogWriter.e(ex);
        }
        return result;
    }

    /**
     * There are three outcomes. isSave false deletes the saved draft. An empty post whose
     * interests are empty or only the default also deletes it. Anything else is written; for
     * example, a draft with no content but interests [music] is saved.
     */
    public void updatePostFile(IHPAccountEnvironment environment, boolean isSave)
    {
        if (_dataFile == null)
        {
            _dataFile = new DataFile(environment);
        }

        if (!isSave)
        {
            _dataFile.remove();
        }
        else if (isEmptyPost() && isInterestsEmptyOrDefault())
        {
            _dataFile.remove();
        }
        else
        {
            JSONObject json = toJObj(this);
            // The location-prompt keys are not saved to disk, so a draft restored by readPostFile
            // has them false or null.
            json.remove(AskLocationPermissions);
            json.remove(SearchNearPlace);
            json.remove(CurrentLocation);
            json.remove(NearAddress);

            _dataFile.saveToFile(json.toString());
        }
    }

    /**
     * Returns a new object parsed from disk, or null when readFromFile gives an empty string; this
     * object's own fields are not changed.
     */
    public DataActivityMomentsCreate readPostFile(IHPAccountEnvironment environment)
    {
        if (_dataFile == null)
        {
            _dataFile = new DataFile(environment);
        }

        DataActivityMomentsCreate result = null;
        String json = _dataFile.readFromFile();
        if (!TextUtils.isEmpty(json))
        {
            result = DataActivityMomentsCreate.fromJSON(json);
        }
        return result;
    }
    //endregion

    //region getter/setters
    public String getAddress()
    {
        return _address;
    }

    public void setAddress(String value)
    {
        _address = value;
    }
    //endregion

    @Override
    public void setRepliesTo(JRepliesTo replies)
    {
        _repliesTo = replies;
    }

    @Override
    public JRepliesTo getRepliesTo()
    {
        return _repliesTo;
    }

    @Override
    public void setLevel(Integer level)
    {
        _level = level;
    }

    @Override
    public Integer getLevel()
    {
        return _level;
    }

    @Override
    public void setMentions(Set<String> mentions)
    {
        _mentions = mentions;
    }

    @Override
    public Set<String> getMentions()
    {
        return _mentions;
    }

    public void setIsOnlyMentions(boolean isOnlyMentions)
    {
        _isOnlyMentions = isOnlyMentions;
    }

    private boolean isOnlyMentions()
    {
        return _isOnlyMentions;
    }

    /**
     * Building is delegated to MomentBuilder, which is given this draft.
     */
    public JEMomentPostData createMomentPostData(IMEnvironment environment)
    {
        return MomentBuilder.buildPostData(environment, this);
    }

    /**
     * A non-static inner class tied to a single draft file, ".hp_post", in the account's temp
     * directory. The file's MD5 kept in user config marks it as valid.
     */
    public class DataFile extends HPContext
    {
        private final File _file;

        public DataFile(IHPAccountEnvironment environment)
        {
            super(environment);
            _file = new File(environment.getPathProvider().getTemp(), ".hp_post");
        }

        /**
         * Clearing the stored hash along with the file means any copy left behind by a failed
         * delete is rejected by readFromFile; the delete result is not checked.
         */
        public void remove()
        {
            if (_file.exists())
            {
                _file.delete();
            }
            getEnvironment().getUserConfig().setPostData("");
        }

        public void saveToFile(String data)
        {
            // Removing first leaves the hash empty, so if the write or hashing fails, the partial
            // file is never read back.
            remove();

            try
            {
                FileUtils.write(_file, data);

                // The hash is taken from the file as written and stored as the marker that
                // readFromFile compares against.
                String sh = new HashSumHelper().md5sum(_file);
                getEnvironment().getUserConfig().setPostData(sh);
            }
            catch (Exception e)
            {
                LogWriter.e(e);
            }
        }

        public String readFromFile()
        {
            // Returns "" when there is no stored hash, no file, or a hash mismatch; a mismatch
            // leaves the stored hash as it is, while a read or hash error also clears it.
            String sh = getEnvironment().getUserConfig().getPostData();
            if (!TextUtils.isEmpty(sh) && _file.exists())
            {
                try
                {
                    String currsh = new HashSumHelper().md5sum(_file);
                    if (sh.equals(currsh))
                    {
                        return FileUtils.readFileToString(_file);
                    }
                }
                catch (Exception e)
                {
                    LogWriter.e(e);
                    getEnvironment().getUserConfig().setPostData("");
                }
            }
            return "";
        }
    }
}
