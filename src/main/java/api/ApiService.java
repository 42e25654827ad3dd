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

import o2.d_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call the app makes to its server.
 */
public interface ApiService {
    @POST("login")
    d_2<LoginResponse> login(@Body LoginRequest request);

    @POST("logout")
    d_2<StatusResponse> logout(@Body LogoutRequest request);

    /** The session goes in the AppSid header of the client that makes this call. */
    @POST("messages")
    d_2<MessagesResponse> getMessages();

    @POST("rename")
    d_2<StatusResponse> rename(@Body RenameRequest request);

    @POST("setup")
    d_2<SetupResponse<ConfigSetupObject>> getSetup(@Body SetupRequest request);

    @POST("setup/devices")
    d_2<SetupResponse<DeviceSetupObject>> getSetupDevices(@Body SetupRequest request);

    @POST("setup/device")
    d_2<SetupResponse<Setting>> getDeviceSetup(@Body SetupRequest request);

    @POST("devices/info")
    d_2<DevicesInfoResponse> getDevicesInfo(@Body GetDevicesInfo request);

    /** Every device of the user; the type of the request is not used. */
    @POST("devices")
    d_2<DevicesInfoResponse> getProducts(@Body GetDevicesInfo request);

    @POST("devices/count")
    d_2<CountResponse> getProductCount(@Body GetDevicesInfo request);

    @POST("refresh")
    d_2<RefreshCacheResponse> refreshCache(@Body RefreshCacheInfo request);

    @POST("command")
    d_2<CommandResponse> executeCommand(@Body ExecuteCommandInfo request);

    @POST("clips")
    d_2<ClipsResponse> getClips(@Body ClipsRequest request);

    @POST("clip")
    d_2<VideoResponse> getClip(@Body ClipRequest request);

    @POST("video")
    d_2<VideoResponse> connectVideo(@Body VideoRequest request);

    @POST("video/action")
    d_2<StatusResponse> sendVideoAction(@Body VideoActionRequest request);
}
