/*
 * Retrofit interface in which every endpoint is a POST, with its request object serialized to JSON
 * by the Gson converter that ApiClient registers, and its answer delivered through an RxJava
 * Observable. Calls are cold: nothing is sent until the Observable is subscribed, and each
 * subscription sends the request again. The session is not part of these signatures; it travels in
 * the AppSid header that ApiClient adds when it is built with one.
 */
package api;

import l2.ClipRequest;
import l2.ClipsRequest;
import l2.ClipsResponse;
import l2.CommandResponse;
import l2.ExecuteCommandInfo;

import model.CountResponse;
import model.DevicesInfoResponse;
import model.GetDevicesInfo;
import model.LoginRequest;
import model.LoginResponse;
import model.LogoutRequest;
import model.MessagesResponse;
import model.RefreshCacheInfo;
import model.RefreshCacheResponse;
import model.RenameRequest;
import model.StatusResponse;
import model.VideoActionRequest;
import model.VideoRequest;
import model.VideoResponse;

import models.ConfigSetupObject;
import models.DeviceSetupObject;
import models.Setting;
import models.SetupRequest;
import models.SetupResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call the app makes to its server.
 */
public interface ApiService {
    /**
     * Paths are resolved against the client's base URL, so they must not start with a slash, or
     * the base path would be dropped.
     */
    @POST("login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    @POST("logout")
    Observable<StatusResponse> logout(@Body LogoutRequest request);

    /** The session goes in the AppSid header of the client that makes this call. */
    @POST("messages")
    Observable<MessagesResponse> getMessages();

    @POST("rename")
    Observable<StatusResponse> rename(@Body RenameRequest request);

    /**
     * The three setup calls share SetupRequest and differ only in the payload type that
     * SetupResponse carries.
     */
    @POST("setup")
    Observable<SetupResponse<ConfigSetupObject>> getSetup(@Body SetupRequest request);

    @POST("setup/devices")
    Observable<SetupResponse<DeviceSetupObject>> getSetupDevices(@Body SetupRequest request);

    @POST("setup/device")
    Observable<SetupResponse<Setting>> getDeviceSetup(@Body SetupRequest request);

    /**
     * devices/info, devices and devices/count all take the same GetDevicesInfo request.
     */
    @POST("devices/info")
    Observable<DevicesInfoResponse> getDevicesInfo(@Body GetDevicesInfo request);

    /** Every device of the user; the type of the request is not used. */
    @POST("devices")
    Observable<DevicesInfoResponse> getProducts(@Body GetDevicesInfo request);

    @POST("devices/count")
    Observable<CountResponse> getProductCount(@Body GetDevicesInfo request);

    @POST("refresh")
    Observable<RefreshCacheResponse> refreshCache(@Body RefreshCacheInfo request);

    @POST("command")
    Observable<CommandResponse> executeCommand(@Body ExecuteCommandInfo request);

    @POST("clips")
    Observable<ClipsResponse> getClips(@Body ClipsRequest request);

    @POST("clip")
    Observable<VideoResponse> getClip(@Body ClipRequest request);

    /**
     * Answers with the same VideoResponse type as getClip, so both kinds of playback can be
     * handled alike.
     */
    @POST("video")
    Observable<VideoResponse> connectVideo(@Body VideoRequest request);

    /**
     * Returns only a status; the camera's new state has to be fetched separately.
     */
    @POST("video/action")
    Observable<StatusResponse> sendVideoAction(@Body VideoActionRequest request);
}
