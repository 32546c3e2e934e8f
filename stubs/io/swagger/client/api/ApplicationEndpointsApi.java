// Stand-in for the app back end's generated client (io.swagger.client): the application APIs the
// start calls (see ApiClient); the brand's stores (the data file's "stores"); the preview login,
// whose code names an app of the data file's "previewApplications" and gets an access token that
// this back end issues and remembers in memory, and that app's properties for the token. The
// in-process back end answers at once, on the calling thread. The account deletion deletes the
// customer at the store (the storefront stand-in's customers).
package io.swagger.client.api;

import com.belrito.base.model.ApplicationConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.CustomerInfoRequestDto;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.MultiStoreDto;
import io.swagger.client.model.PreviewApplicationPropertiesDTO;
import io.swagger.client.model.ThemeConfigDTO;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import storefront.StorefrontServer;

public final class ApplicationEndpointsApi {
    private final ApiClient apiClient;

    public ApplicationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public InitialDataConfigDto getInitialData() throws ApiException {
        return apiClient.execute("initialData", InitialDataConfigDto.class);
    }

    public ThemeConfigDTO getThemeConfig() throws ApiException {
        return apiClient.execute("themeConfig", ThemeConfigDTO.class);
    }

    public ApplicationConfig getApplicationConfig() throws ApiException {
        return apiClient.execute("applicationConfig", ApplicationConfig.class);
    }

    /** The preview apps by the access tokens issued for them. */
    private static final Map<String, PreviewApplicationPropertiesDTO> PREVIEW_TOKENS = new ConcurrentHashMap<>();

    /** Lists the brand's stores. */
    public void getStores(ApiCallback<List<MultiStoreDto>> callback) {
        try {
            callback.j(200, apiClient.execute("stores", new TypeToken<List<MultiStoreDto>>() { }.getType()));
        } catch (ApiException e) {
            callback.u(e, 404);
        }
    }

    /** The preview login (/authenticate/preview): an access token for the app that the code names. */
    public void authenticatePreview(AuthenticateDto credentials, ApiCallback<String> callback) {
        try {
            for (JsonElement app : (JsonArray) apiClient.execute("previewApplications", JsonArray.class)) {
                if (app.getAsJsonObject().get("code").getAsString().equals(credentials.code)) {
                    String token = UUID.randomUUID().toString();
                    PREVIEW_TOKENS.put(token, new Gson().fromJson(app, PreviewApplicationPropertiesDTO.class));
                    callback.j(200, token);
                    return;
                }
            }
            callback.u(new ApiException("401 Unauthorized: no app to preview with code " + credentials.code), 401);
        } catch (ApiException e) {
            callback.u(e, 404);
        }
    }

    /** The properties of the app in preview that the access token was issued for. */
    public void getPreviewApplicationProperties(String accessToken, ApiCallback<? super PreviewApplicationPropertiesDTO> callback) {
        PreviewApplicationPropertiesDTO properties = PREVIEW_TOKENS.get(accessToken);
        if (properties == null) {
            callback.u(new ApiException("401 Unauthorized: unknown preview token"), 401);
        } else {
            callback.j(200, properties);
        }
    }

    /** POST /api/config/deleteAccount: deletes the customer with that id and e-mail; an unknown one is refused. */
    public void deleteAccount(CustomerInfoRequestDto body) throws ApiException {
        try {
            if (!StorefrontServer.deleteCustomer(body.customerId, body.email)) {
                throw new ApiException("404 Not Found: no customer " + body.customerId);
            }
        } catch (IOException e) {
            throw new ApiException("The back end can't be reached: " + e.getMessage());
        }
    }
}
