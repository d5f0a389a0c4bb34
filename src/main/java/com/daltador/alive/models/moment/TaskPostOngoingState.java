/*
 * Builds the display state for one feed cell and hands it back through the cell's environment
 * handler. run fills a PostOngoingState from the cell's profile proxy and moment: name, last-seen
 * text, nationality, privilege flag, age and gender. When the cell is a moment it also fills the
 * wallet flag, place text and category names. Any exception stops the filling and is logged, but
 * the finally block still posts the callback, so the caller gets a state object every time,
 * possibly only partly filled. The three private helpers read the cell, the account and the
 * catalogs and share no state.
 */
package com.daltador.alive.models.moment;

import android.location.Location;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.location.ManagerLocation;
import com.daltador.alive.entities.profile.IFinAccPrivateProvider;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.moment.jemodels.IMomentGiftSettings;
import com.daltador.moment.jemodels.JEMomentGeoData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TaskPostOngoingState
        implements Runnable {

    /**
     * Cell whose data is read; it also supplies the environment whose handler receives the
     * finished state.
     */
    private final ModelFeedCell _model;
    private final ConversationService.IPostOngoingStateCallback _callback;

    public TaskPostOngoingState(
            ModelFeedCell model,
            ConversationService.IPostOngoingStateCallback callback) {

        _model = model;
        _callback = callback;
    }

    @Override
    public void run() {
        // Created outside the try so the finally block can post it even when a read throws; fields
        // set before the failure keep their values.
        PostOngoingState states = new PostOngoingState();
        ModelFeedCell model = _model;

        try {
            IUserProfileProxy profile = model.getProxy();

            states.FirstName = ProfileTaskUtil.getProfileName(profile, model.getPostId());
            states.LastActivity = DateTimeHelper.getLastSeenMoment(
                    model.getMoment().getCreationDateTime(), 1);
            states.Nationality = model.getNationality();
            // prepare is called only on a non-null nationality; a null one is passed on unchanged.
            if (states.Nationality != null)
                states.Nationality.prepare();
            states.WithPrivileges = ProfileExtensions.isPrivilegedUser(
                    model.getProfilePrivilege());
            states.Age = model.getProfileAge();
            states.Gender = ProfileTaskUtil.getGender(profile);

            // Wallet, place and categories are filled only for moment cells; for other cells they
            // keep PostOngoingState's defaults.
            if (model.isMoment()) {
                states.HasWallet = hasWallet(model, profile);
                states.Geo = getGeo(model);
                states.Categories = getCategories(model);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        } finally {
            // Runs after everything above, whether or not it threw, and delivers the callback
            // through the environment's handler rather than on the thread that ran this task.
            model.getEnvironment().getHandler()
                    .post(() -> _callback.onLoadingComplete(states));
        }
    }

    /**
     * Takes the first account provider whose status is 1. When that provider's id matches the
     * moment gift settings' provider and the profile's state is -1, the settings' own state
     * decides; otherwise the profile's state decides. Either way the result is true only when the
     * chosen state equals 1. Example: the active provider is 7, the settings provider is 7, the
     * profile state is -1 and the settings state is 1, giving true; with a profile state of 0 the
     * profile branch gives false.
     */
    private static boolean hasWallet(
            ModelFeedCell model,
            IUserProfileProxy profile) {

        IMomentGiftSettings settings = model
                .getMoment().giftSettings();

        IFinAccPrivateProvider provider = Functions.find(
                model.getEnvironment().getAccount()
                        .getFinAccountPrivate().getProviders(),
                x -> x.getStatus() == 1);

        if (provider != null
                // provider id
                && provider.getProviderId() == settings
                .getFinAccProvider()
                && profile.getFinAccState() == -1) {

            return settings.getFinAccState()
                    == 1;
        } else {
            return profile.getFinAccState()
                    == 1;
        }
    }

    /**
     * Returns the moment's stored address if it is non-empty, otherwise an address line looked up
     * from its coordinates. It returns an empty string when there is no geo data, when the lookup
     * gives no result, or when anything throws.
     */
    private static String getGeo(ModelFeedCell model) {
        try {
            final JEMomentGeoData geo = model.getMoment()
                    .getPostData().getGeoData();

            if (geo == null)
                return "";

            if (!StringHelper.isEmpty(geo.getAddress()))
                return geo.getAddress();

            // The Location only carries longitude and latitude into the device lookup below.
            final Location location = new Location("");
            location.setLongitude(geo.getLongitude());
            location.setLatitude(geo.getLatitude());

            // The environment's locale is passed to the lookup together with the coordinates.
            final Locale locale = HPLanguageHelper.getLocale(
                    model.getEnvironment());

            final ManagerLocation.LocationDevice
                    .LocationInfo info = new ManagerLocation()
                    .getLocationDevice().getInfo(
                    ContextHelper.getApplication(), locale, location);

            return info != null
                    ? info.getAddressLine()
                    : "";

        } catch (Exception e) {
            LogWriter.e(e);
            return "";
        }
    }

    /**
     * Maps each of the moment's category codes to its interest text through the catalogs service
     * and skips codes the catalog returns nothing for. The output keeps code order, and duplicate
     * codes give duplicate names. On an exception the names collected so far are returned, so the
     * result is never null.
     */
    private static List<String> getCategories(ModelFeedCell model) {
        final List<String> categories = new ArrayList<>();

        try {
            ICatalogsService catalogs = model
                    .getEnvironment().catalogs();

            for (String code : model
                    .getCategoriesMoments()) {

                JInterestEntry entry = catalogs.getInterest(code);
                if (entry != null) {
                    categories.add(entry.getText());
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return categories;
    }
}
