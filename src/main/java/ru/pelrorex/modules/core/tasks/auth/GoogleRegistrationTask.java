/*
 * Background task that calls UserApi.registerSocial with the Google registration name and delivers
 * the response body as a sticky GoogleRegistrationEvent.
 */
package ru.pelrorex.modules.core.tasks.auth;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.model.user.SocialRegData;
import ru.pelrorex.modules.core.api.params.AuthType;
import ru.pelrorex.modules.core.api.services.UserApi;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.events.auth.GoogleRegistrationEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class GoogleRegistrationTask extends TaskBase<SocialRegData> {

	@Inject
	public GoogleRegistrationTask(UserApi api) {
		this.api = api;
	}

	@Override
	protected BaseEvent<SocialRegData> buildEvent() {
		GoogleRegistrationEvent event = new GoogleRegistrationEvent();
		// Sticky, so a subscriber that registers after the task finishes still gets the result;
		// GoogleLoginActivity removes the event once it has handled it.
		event.setSticky(true);
		return event;
	}

	@Override
	public SocialRegData run(TaskContext taskContext) throws Exception {
		// Blocks until the call returns; any exception thrown here goes to the caller in TaskBase
		// instead of being handled in this task.
		return api.registerSocial(AuthType.GOOGLE.regName, 1).execute().body();
	}

	private final UserApi api;
}
