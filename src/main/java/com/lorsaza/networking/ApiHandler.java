/*
 * Callback interfaces through which callers receive parsed responses; ApiExecutor reports rankings
 * through GetRankingsHandler and home data through GetHomeHandler, and either may be passed a null
 * response.
 */
package com.lorsaza.networking;

import com.lorsaza.networking.response.HomeResponse;
import com.lorsaza.networking.response.RankingsResponse;
import com.lorsaza.networking.response.Response;

public class ApiHandler extends ApiSettings {
	
	public interface GetRankingsHandler {
		public void handleGetRankingResponse(RankingsResponse response);
	}
	public interface GetHomeHandler {
		public void handleGetHomeResponse(HomeResponse response);
	}
	public interface GetWtaRankingsHandler {
		public void handleGetWtaRankingResponse(Response response);
	}
	public interface GetAtpRankingsHandler {
		public void handleGetAtpRankingResponse(Response response);
	}
}
