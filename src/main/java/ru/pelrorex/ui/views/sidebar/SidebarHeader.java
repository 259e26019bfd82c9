/*
 * Sidebar header inflated from a layout that holds a sign-in button and a search button. Their
 * clicks are forwarded to callbacks set by the owner, and update shows the sign-in button only
 * when the user is not authorized.
 */
package ru.pelrorex.ui.views.sidebar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.callbacks.Callback;

public class SidebarHeader extends FrameLayout {

	private View loginBtn;
	private View searchBtn;
	private Callback onLoginCallback;
	private Callback onSearchCallback;

	public SidebarHeader(Context ctx) {
		super(ctx);
		init(ctx);
	}

	private void init(Context ctx) {
		inflate(ctx, R.layout.sidebar_header, this);
		loginBtn = Views.find(this, R.id.sign_btn);
		searchBtn = Views.find(this, R.id.search_btn);

		// The callback fields are read at click time, so the setters can be called after
		// construction, and a click with no callback set does nothing.
		loginBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(onLoginCallback != null){
					onLoginCallback.handle();
				}
			}
		});
		searchBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(onSearchCallback != null){
					onSearchCallback.handle();
				}
			}
		});
	}

	public void update(boolean authorizedUser) {
		if (authorizedUser) {
			ViewUtils.hide(loginBtn);
		} else {
			ViewUtils.show(loginBtn);
		}
	}

	public void setOnLoginCallback(Callback onLoginCallback) {
		this.onLoginCallback = onLoginCallback;
	}

	public void setOnSearchCallback(Callback onSearchCallback) {
		this.onSearchCallback = onSearchCallback;
	}

}
