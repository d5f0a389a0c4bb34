/*
 * Builds the model objects for new moments, comments, likes and follows. buildComment and
 * buildMoment turn a draft into post data and pass it to commonBody, which fills owner, post type,
 * visibility, language and a generated GUID. buildPostData converts a draft's text, location,
 * audios, images, videos and phrases into post data with a content-type bit mask. GUIDs join the
 * account id, a per-instance counter seeded at random, a random number and a UUID. The language
 * helpers ask the translator or fall back to the account's app language.
 */
package com.daltador.moment.helpers;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.moment.interfaces.IMFollowPut;
import com.daltador.moment.interfaces.IMoment;
import com.daltador.moment.interfaces.IMomentBuilder;
import com.daltador.moment.jemodels.JEMomentFollow;
import com.daltador.moment.jemodels.JEMomentLike;
import com.daltador.moment.jemodels.JEMomentLocation;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.jemodels.JEMomentPostData;
import com.daltador.moment.jemodels.JEMomentPostDataImage;
import com.daltador.moment.jemodels.JEMomentPostDataVideo;
import com.daltador.moment.jemodels.JEMomentPostPhrase;
import com.daltador.moment.jemodels.JMomentGiftSettings;
import com.daltador.moment.jemodels.JRepliesTo;
import com.daltador.moment.main.interfaces.IAccount;
import com.daltador.moment.main.interfaces.IDataActivityMomentsCreate;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.IMomentTranslatorHelper;
import com.daltador.moment.main.interfaces.ISendDataTextMoment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public class MomentBuilder implements IMomentBuilder {
    /**
     * Must be declared before MessageIndex: field initialisers run in order, and the MessageIndex
     * initialiser calls nextStamp, which reads RANDOM.
     */
    private final Random RANDOM = new Random();
    /**
     * Starts at a random value in 0..99999; nextIndex increments first, so a seed of 500 gives 501
     * to the first GUID.
     */
    private final AtomicInteger MessageIndex = new AtomicInteger(nextStamp());
    private final IMEnvironment _environment;
    private final IMomentTranslatorHelper _translator;

    public MomentBuilder(IMEnvironment environment) {
        _environment = environment;
        // The translator is taken once, at construction, from the constructor's environment.
        _translator = environment.translator();
    }

    private int nextStamp() {
        return RANDOM.nextInt(100000);
    }

    private int nextIndex() {
        return MessageIndex.incrementAndGet();
    }

    private IMEnvironment getEnvironment() {
        return _environment;
    }

    /**
     * Fills a fresh draft from the comment's text, replies-to, level and mentions, then builds a
     * post of type 1, visible state 0, target type 0. The environment argument feeds buildPostData
     * and the language, while owner and GUID come from the constructor's environment.
     */
    @Override
    public JEMomentObject buildComment(IMEnvironment environment, JEMomentPostAudio audio, ISendDataTextMoment comment, String targetId) {
        IDataActivityMomentsCreate moment = getEnvironment().createDataActivityMoments();

        if (comment != null) {

            moment.setText(comment.getText());
            moment.setRepliesTo(comment.getRepliesTo());
            moment.setLevel(comment.getLevel());
            moment.setMentions(comment.getMentions());

        }

        if (audio != null) {
            String url = audio.getFileUrl();
            // An audio whose local file is missing is left out of the draft without any error.
            if (new File(url).exists()) {
                audio.setFileUrl(url);

                moment.addAudio(audio);
            }
        }

        JEMomentPostData post_data = MomentBuilder.buildPostData(environment, moment);
        JEMomentObject model = commonBody(1, 0, post_data);
        model.setTargetId(targetId);
        model.setTargetType(0L);

        // Overwrites the language commonBody took from the builder's own environment with that of
        // the environment argument.
        model.setMainLanguage(environment.getLanguage());

        // A null level leaves the comment level unset.
        Integer level = moment.getLevel();
        if (level != null) {
            model.setCommentLevel(level);
        }

        return model;
    }

    /**
     * Shorthand with no location and no categories.
     */
    private JEMomentObject buildMoment(IMEnvironment environment, JEMomentPostData post_data, int suspected) {
        return buildMoment(environment, post_data, null, suspected, null);
    }

    @Override
    public JEMomentObject buildMoment(IMEnvironment environment, JEMomentPostData post_data, JEMomentLocation geo_location, int suspected, List<String> categories) {
        // Every moment built here gets gift settings with support state 1.
        post_data.setGiftSettings(buildGiftSettings(environment, 1));

        JEMomentObject model = commonBody(1, 0, post_data);
        if (geo_location != null) {
            model.setGeoData(geo_location);
        }

        model.setSuspected(suspected);
        if (categories != null) {
            model.setCategory(categories);
        }

        model.setInfo(1);
        return model;
    }

    /**
     * The financial-account state is always copied; the provider id is set only when the
     * environment approves that state, and the revision is fixed at 1.
     */
    public static JMomentGiftSettings buildGiftSettings(IMEnvironment environment, int state) {
        JMomentGiftSettings settings = new JMomentGiftSettings();
        IAccount acc = environment.getAccount();

        int finAccState = acc.getFinAccState();
        settings.setFinAccState(finAccState);
        if (environment.hasApprovedFinAcc(finAccState)) {
            settings.setFinAccProvider(acc.activeFinAccProviderId());
        }

        settings.setRevision(1);
        settings.setSupportGift(state);
        return settings;
    }

    /**
     * With null post_data the content type and post data stay unset; the owner and the GUID both
     * come from the account id.
     */
    private JEMomentObject commonBody(int postType, int visState, JEMomentPostData post_data) {
        JEMomentObject moment = new JEMomentObject();
        final IMEnvironment environment = getEnvironment();
        moment.setOwnerId(environment.getAccountID());
        moment.setPostType(postType);
        moment.setVisibleState(visState);
        moment.setGUID(getUUID(environment.getAccountID()));
        moment.setMainLanguage(environment.getLanguage());
        if (post_data != null) {
            moment.setContentType(post_data.getContentType());
            moment.setPostData(post_data);
        }

        return moment;
    }

    @Override
    public JEMomentObject buildMomentModel(IMEnvironment environment, JEMomentPostData post_data, int suspected, int postType, int contentType) {
        JEMomentObject model = buildMoment(environment, post_data, suspected);
        model.setPostType(postType);
        model.setContentType(contentType);
        return model;
    }

    /**
     * Content-type bits: text 1, image 2, location 4, audio 8, phrase 0x10, video 0x80. Example:
     * text plus two images gives 1|2 = 3; adding a location gives 7.
     */
    public static JEMomentPostData buildPostData(IMEnvironment environment, IDataActivityMomentsCreate moment) {
        JEMomentPostData post_data = JEMomentPostData.create();
        post_data.setUserName(environment.getAccount().getFirstName());

        int content_type = 0;
        int index;

        /** TEXT */
        if (!StringHelper.isEmpty(moment.getText())) {
            post_data.setText(moment.getText());
            content_type = content_type | 1;
        }

        /** LOCATION */
        if (moment.getPosition() != null && moment.getPosition().size() > 0) {

            content_type = content_type | 4;
            post_data.setGeoData(moment.getPosition());
        }

        /** AUDIO */
        List<JEMomentPostAudio> audios = moment.getAudios();

        // Every path must be non-null, as new File(null) in getUri throws NullPointerException.
        if (audios != null && audios.size() > 0) {

            List<JEMomentPostAudio> audio_array = new ArrayList<>(audios.size());
            for (index = 0; index < audios.size(); index++) {
                JEMomentPostAudio audio_source = audios.get(index);

                String audio_url = getUri(audio_source.getFileUrl(), environment);
                if (StringHelper.isEmpty(audio_url)) {
                    continue;
                }

                audio_source.setFileUrl(audio_url);

                audio_array.add(audio_source);
            }
            // Set outside the loop, so bit 8 appears whenever the draft had audios, even when
            // every one was skipped and audio_array is empty.
            content_type = content_type | 8;

            post_data.setAudios(audio_array);
        }

        /** IMAGE */
        List<JEMomentPostDataImage> images = moment.getImages();
        if (images != null && images.size() > 0) {
            List<JEMomentPostDataImage> images_array = new ArrayList<>(images.size());
            for (index = 0; index < images.size(); index++) {
                JEMomentPostDataImage d_image = JEMomentPostDataImage.create();

                JEMomentPostDataImage image = images.get(index);

                // getUri returns null for a missing file, so an image is kept with null URLs
                // rather than skipped as audio is.
                d_image.setFullImage(getUri(image.getFullImage(), environment));
                d_image.setSmallImage(getUri(image.getSmallImage(), environment));
                d_image.setFullImageSize(image.getFullImageSize());

                if (image.getGeoData() != null) {
                    d_image.setGeoData(image.getGeoData());
                }

                images_array.add(d_image);
            }

            content_type = content_type | 2;
            post_data.setImages(images_array);
        }

        /** VIDEOS */
        List<JEMomentPostDataVideo> videos = moment.getVideos();
        if (videos != null && videos.size() > 0) {
            content_type = content_type | 0x80;
            // Videos are passed through as they are; their URLs are not mapped through getUri.
            post_data.setVideos(moment.getVideos());
        }

        /** PHRASE */
        List<JEMomentPostPhrase> phrases = moment.getPhrases();
        if (phrases != null && phrases.size() > 0) {

            JSONArray phrases_array = new JSONArray();

            for (JEMomentPostPhrase phrase : phrases) {
                // Setting the bit on each pass gives the same mask as setting it once.
                content_type = content_type | 0x10;
                phrases_array.put(phrase.toJObject());
            }

            post_data.setMessages(phrases_array);
        }

        /** SET DEVICE INFO and CONTENT TYPE */
        post_data.setDeviceInfo();
        post_data.setContentType(content_type);

        /** MENTION_USERS */
        Set<String> mention_users = moment.getMentions();
        if (mention_users != null) {
            // The list follows the set's iteration order.
            post_data.setMentionUsers(new ArrayList<>(mention_users));
        }

        /** REPLIES_TO */
        JRepliesTo replies_to = moment.getRepliesTo();
        if (replies_to != null) {
            post_data.setRepliesTo(replies_to);
        }

        return post_data;
    }

    /**
     * Only the file name is passed on, so "/a/b/pic.jpg" becomes getUserMediaUrl("pic.jpg"); a
     * missing file returns null.
     */
    private static String getUri(String path, IMEnvironment environment) {

        File file = new File(path);
        if (file.exists()) {
            return environment.getUserMediaUrl(file.getName());
        }

        return null;
    }

    @Override
    public JEMomentLike buildLike(int likeState, IMoment model, int targetType) {
        JEMomentLike like = new JEMomentLike();
        like.setOwnerUserId(getEnvironment().getAccountID());
        like.setLikeGuid(getUUID(getEnvironment().getAccountID()));
        like.setTargetType(targetType);
        like.setLikeType(likeState);

        like.setTargetId(model.getPostId());

        if (targetType == 1) {
            like.setParentId(model.getTargetId());
        }

        return like;
    }

    @Override
    public List<IMFollowPut> buildFollows(List<String> user_ids) {

        List<IMFollowPut> follow_models = new ArrayList<>();

        for (String user_id : user_ids) {
            follow_models.add(buildFollow(user_id));
        }

        return follow_models;
    }

    @Override
    public IMFollowPut buildFollow(String follower_id) {
        IMFollowPut model = new JEMomentFollow();
        model.setUserId(follower_id);
        model.setFollowState(0);
        return model;
    }

    /** UNUSED */
    private String getMomentLanguage(String text) {
        // Text that is empty or shorter than 2 characters uses the app language instead of a
        // lookup.
        if (TextUtils.isEmpty(text) || text.length() < 2) {
            return getDefaultMomentLanguage();
        } else {
            return detectMomentLanguageByGoogle(text);
        }

    }

    /**
     * Detects the language through the translator, falling back to the app language
     */
    private String detectMomentLanguage(String content) {
        String main_language = _translator.getLangFrom(content);

        // A null or empty answer from the translator falls back to the app language.
        if (TextUtils.isEmpty(main_language)) {
            main_language = getDefaultMomentLanguage();
        }

        return main_language;
    }

    /**
     * Detects the language through the translator's Google lookup
     */
    private String detectMomentLanguageByGoogle(String content) {
        // The translator's answer is returned as is, with no fallback.
        String main_language = _translator.getLangByGoogleFrom(content);

        return main_language;
    }

    private String getDefaultMomentLanguage() {
        final IAccount account = getEnvironment().getAccount();
        return account.getCurrentAppLanguage();
    }

    private String getUUID(String user_id) {
        // With an id the form is "2-<id>-<index><stamp>-<uuid>", without one
        // "2-<index><stamp>-<uuid>"; index and stamp join without a separator, so id "u7", index
        // 42, stamp 315 give "2-u7-42315-" plus 32 hex digits.
        return StringHelper.isEmpty(user_id) ? String.format("2-%s%s-%s", nextIndex(), nextStamp(), UUID.randomUUID().toString().replace("-", "")) : String.format("2-%s-%s%s-%s", user_id, nextIndex(), nextStamp(), UUID.randomUUID().toString().replace("-", ""));
    }
}
