// Stand-in for the app back end's generated client (io.swagger.client): the application APIs the
// start calls (see ApiClient).
package io.swagger.client.api;

import com.belrito.base.model.ApplicationConfig;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.ThemeConfigDTO;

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
}
