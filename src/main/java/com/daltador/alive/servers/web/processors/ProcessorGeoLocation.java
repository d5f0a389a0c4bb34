/*
 * Runs place searches against Google geo web services on a shared executor and hands the results
 * back on the account's handler through soft-referenced callbacks. Near-by and autocomplete
 * requests are queued and coalesced: an atomic flag lets only one worker run at a time. That
 * worker executes only the newest usable request in the queue, so rapid typing leads to one lookup
 * for the latest input. Place details bypass the queue, combining a details request with reverse
 * geocoding of the place's coordinates before building a single ModelGeoPlace.
 */
package com.daltador.alive.servers.web.processors;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPCallback;
import com.daltador.alive.models.geo_location.ModelGeoPlace;
import com.daltador.alive.rest.request.geo_google.GoogleAutoPlace;
import com.daltador.alive.rest.request.geo_google.GooglePlace;
import com.daltador.alive.rest.request.geo_google.GooglePlaceLocation;
import com.daltador.alive.rest.request.geo_google.IGooglePlace;
import com.daltador.alive.rest.request.geo_google.RequestGoogleGeoAutoPlaces;
import com.daltador.alive.rest.request.geo_google.RequestGoogleGeoNearPlaces;
import com.daltador.alive.rest.request.geo_google.RequestGoogleGeoPlaceDetails;
import com.daltador.alive.rest.request.geo_google.RequestGoogleGeoReverseGeocoding;
import com.daltador.alive.rest.response.geo_google.GoogleGeoDataHP;
import com.daltador.alive.rest.response.geo_google.ResponseGoogleGeo;
import com.daltador.alive.servers.ExecutorHolder;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class ProcessorGeoLocation {

    /**
     * Values of _lock; the flag is BUSY while a worker is draining the queue.
     */
    private static final int TASK_FREE = 0;
    private static final int TASK_BUSY = 1;

    public interface IGeoSearchCallback {
        void onResult(String input, List<ModelGeoPlace> places);
    }

    /**
     * One search request whose Places list is filled in by the worker. NaN coordinates mean no
     * location bias. The soft reference lets the callback's owner be collected while a search is
     * pending, and the result is then dropped.
     */
    private static class TaskSearch {
        SoftReference<IGeoSearchCallback> Callback;
        List<ModelGeoPlace> Places;
        boolean IsAutoComplete;
        String Input;
        double Latitude;
        double Longitude;

        TaskSearch(IGeoSearchCallback callback, String input, double latitude, double longitude, boolean autocomplete) {
            Latitude = latitude;
            Longitude = longitude;
            Input = input;
            IsAutoComplete = autocomplete;

            Callback = new SoftReference<>(callback);
        }

        TaskSearch(IGeoSearchCallback callback, String input) {
            this(callback, input, Double.NaN, Double.NaN, true);
        }
    }

    /**
     * Pending search requests, which may be added from any thread.
     */
    private final ConcurrentLinkedQueue<TaskSearch> _queue = new ConcurrentLinkedQueue<>();
    /**
     * Ensures that at most one queue worker is submitted at a time.
     */
    private final AtomicInteger _lock = new AtomicInteger(TASK_FREE);

    private final IHPAccountEnvironment _environment;

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    public ProcessorGeoLocation(IHPAccountEnvironment environment){
        _environment = environment;
    }

    /**
     * A near-by search has no input text, so it is flagged as not autocomplete; this lets it pass
     * the empty-input filter.
     */
    public void searchNearBy(final IGeoSearchCallback callback, double latitude, double longitude) {
        _queue.add(new TaskSearch(callback, null, latitude, longitude, false));
        nextSearch();
    }

    public void searchAutoComplete(IGeoSearchCallback callback, String input) {
        _queue.add(new TaskSearch(callback, input));
        nextSearch();
    }

    public void searchAutoComplete(IGeoSearchCallback callback, String input, double latitude, double longitude) {
        _queue.add(new TaskSearch(callback, input, latitude, longitude, true));
        nextSearch();
    }

    /**
     * Runs outside the queue, so it is never coalesced with searches. The callback always fires,
     * with null places when a request fails or returns nothing.
     */
    public void getPlaceDetails(IGeoSearchCallback callback, final IGooglePlace place) {
        final TaskSearch task = new TaskSearch(callback, null);
        ExecutorHolder.EXECUTOR.execute(() -> {
            IHPAccountEnvironment environment = getEnvironment();
            try {
                GooglePlace placeDetails = getPlaceDetails(place);
                if (placeDetails != null) {
                    List<GooglePlace> places = getReverseGeocoding(placeDetails);
                    if (places != null && !places.isEmpty()) {
                        GooglePlace reverseGeocodingPlace = places.get(0);
                        // Address fields come from the first reverse-geocoding result and replace
                        // those from the details response.
                        placeDetails.setAddressComponents(reverseGeocodingPlace.getAddressComponents());
                        placeDetails.setFormattedAddress(reverseGeocodingPlace.getFormattedAddress());

                        task.Places = new ArrayList<>();
                        task.Places.add(new ModelGeoPlace(placeDetails));
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            } finally {
                notifyClients(environment, task);
            }
        });
    }

    /**
     * Only the call that flips the flag from FREE to BUSY submits a worker; other calls just
     * enqueue. The worker drains the whole queue, keeps the last request that is not an empty
     * autocomplete, and runs only that one. Example: queued inputs "a", "ab", "" leave "ab" as the
     * task.
     */
    private void nextSearch() {
        if (_lock.compareAndSet(TASK_FREE, TASK_BUSY)) {
            ExecutorHolder.EXECUTOR.execute(() -> {
                TaskSearch task = null;
                try {
                    while (true) {
                        TaskSearch next = _queue.poll();
                        if (next == null) {
                            break;
                        }

                        if (next.IsAutoComplete && StringHelper.isEmpty(next.Input)) {
                            continue;
                        }

                        task = next;
                    }

                    if (task != null) {
                        task.Places = task.IsAutoComplete
                                ? createModels(getPlacesAutoComplete(task))
                                : createModels(getPlacesNearByPlaces(task));
                    }
                } catch (Exception e) {
                    LogWriter.e(e);
                } finally {
                    // The flag is released before the queue check so that a request added
                    // meanwhile can start a new worker. If requests are waiting, this result is
                    // not delivered and a later worker handles them.
                    _lock.set(TASK_FREE);
                    if (_queue.isEmpty()) {
                        notifyClients(getEnvironment(), task);
                    } else {
                        nextSearch();
                    }
                }
            });
        }
    }

    /**
     * Posts to the environment's handler. Nothing is delivered for a null task or for a callback
     * that has already been collected, and errors thrown by the callback are logged.
     */
    private void notifyClients(IHPAccountEnvironment environment, final TaskSearch task) {
        if (task != null){
            environment.getHandler().post(new HPCallback<TaskSearch>(environment, task){
                @Override
                public void execute(TaskSearch task) {
                    IGeoSearchCallback callback = task.Callback.get();
                    if (callback != null) {
                        try {
                            callback.onResult(task.Input, task.Places);
                        } catch (Exception e){
                            LogWriter.e(e);
                        }
                    }
                }
            });
        }
    }

    /**
     * The location is attached only when coordinates were given; a missing or unsuccessful
     * response returns null.
     */
    private List<GoogleAutoPlace> getPlacesAutoComplete(TaskSearch task) throws IOException {
        RequestGoogleGeoAutoPlaces request = new RequestGoogleGeoAutoPlaces(getEnvironment().getRequestContext());
        request.setInput(task.Input);
        if (!Double.isNaN(task.Latitude)) {
            request.setLocation(task.Latitude, task.Longitude);
        }

        ResponseGoogleGeo<GoogleGeoDataHP> response = request.execute();
        return response != null && response.isSuccessful() ? response.getAutoPlaces() : null;
    }

    private List<GooglePlace> getPlacesNearByPlaces(TaskSearch task) throws IOException {
        RequestGoogleGeoNearPlaces request = new RequestGoogleGeoNearPlaces(getEnvironment().getRequestContext());
        request.setLocation(task.Latitude, task.Longitude);

        ResponseGoogleGeo<GoogleGeoDataHP> response = request.execute();
        return response != null && response.isSuccessful() ? response.getPlaces() : null;
    }

    /**
     * Requests the details in the app's current language; a missing or unsuccessful response
     * returns null.
     */
    private GooglePlace getPlaceDetails(IGooglePlace place) throws IOException {
        IHPAccountEnvironment environment = getEnvironment();
        RequestGoogleGeoPlaceDetails request = new RequestGoogleGeoPlaceDetails(environment.getRequestContext());
        request.setPlaceID(place.getPlaceID());
        request.setLanguage(HPLanguageHelper.getCurrentAppLanguage(environment));

        ResponseGoogleGeo<GoogleGeoDataHP> response = request.execute();
        return response != null && response.isSuccessful() ? response.getPlaceDetails() : null;
    }

    /**
     * Looks up addresses at the place's coordinates, so the place must carry geometry with a
     * location.
     */
    private List<GooglePlace> getReverseGeocoding(IGooglePlace place) throws IOException {
        IHPAccountEnvironment environment = getEnvironment();
        RequestGoogleGeoReverseGeocoding request = new RequestGoogleGeoReverseGeocoding(environment.getRequestContext());
        GooglePlaceLocation placeLocation = place.getGeometry().getLocation();
        request.setLocation(placeLocation.getLatitude(), placeLocation.getLongitude());

        ResponseGoogleGeo<GoogleGeoDataHP> response = request.execute();
        return response != null && response.isSuccessful() ? response.getPlaces() : null;
    }

    /**
     * Wraps each place in a ModelGeoPlace; null or empty input gives null rather than an empty
     * list, so callbacks can receive null places.
     */
    private <T extends IGooglePlace> List<ModelGeoPlace> createModels(List<T> places) {
        List<ModelGeoPlace> models = null;
        if (places != null && !places.isEmpty()) {
            models = new ArrayList<>(places.size());
            for (T place : places) {
                models.add(new ModelGeoPlace(place));
            }
        }

        return models;
    }
}
