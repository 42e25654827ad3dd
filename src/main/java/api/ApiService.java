package api;

import model.LoginRequest;
import model.LoginResponse;
import model.LogoutRequest;
import model.MessagesResponse;
import model.RenameRequest;
import model.StatusResponse;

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
}
