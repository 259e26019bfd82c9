/*
 * Requests geo data through UserApi with a synchronous call and stores a country code in
 * AppPreferences. The task produces no result and no event. When the request gives no body or no
 * country code, the code name of CountryCode.RU is stored instead.
 */
package ru.pelrorex.modules.core.tasks;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.model.user.GeoData;
import ru.pelrorex.modules.core.api.services.UserApi;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.l10n.CountryCode;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.utils.text.StringUtils;

public class DetectGeoTask extends TaskBase<Void> {

	private UserApi api;

	private AppPreferences prefs;

	@Inject
	public DetectGeoTask(UserApi api,
	                     AppPreferences prefs) {
		this.api = api;
		this.prefs = prefs;
	}

	@Override
	public Void run(TaskContext context) throws Exception {
		// Retrofit's body() is null on an unsuccessful response, so such a response falls through
		// to the RU default instead of throwing.
		GeoData geoData = api.getGeoData().execute().body();
		saveCountryCode(geoData);

		return null;
	}

	private void saveCountryCode(GeoData geoData) {
		if (geoData == null || StringUtils.emptyOrNull(geoData.getCountryCode())) {
			prefs.setCountryCode(CountryCode.RU.getCodeName());
		} else {
			// The raw code is passed through CountryCode.getByName, and the value stored is that
			// constant's code name.
			CountryCode countryCode = CountryCode.getByName(geoData.getCountryCode());
			prefs.setCountryCode(countryCode.getCodeName());
		}
	}

	@Override
	protected BaseEvent<Void> buildEvent() {
		// Returning null means this task has no event to publish.
		return null;
	}
}
