/*
 * Hosts the blog screen. On first creation it adds BlogInfoFragment over the whole content area
 * and hands it the launching intent's extras as arguments. It shows the up button and closes on
 * up. A successful result for request code 5 is passed on to the fragment's subscription handler.
 */
package ru.pelrorex.activity.fragment.blog;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import ru.pelrorex.activity.BaseAppActivity;

/**
 * Activity блога пользователя.
 */

public class BlogInfoActivity extends BaseAppActivity{

	private BlogInfoFragment mBlogInfoFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A saved state means the framework restores the fragment itself, so adding it again here
		// would stack a second copy.
		if (savedInstanceState == null) {
			mBlogInfoFragment = new BlogInfoFragment();
			mBlogInfoFragment.setHasOptionsMenu(true);
			mBlogInfoFragment.setArguments(getIntent().getExtras());

			// добавим фрагмент с информацией о блоге и лентой постов в активити
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, mBlogInfoFragment).commit();
		}

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isConsumed = true;
        switch (item.getItemId()) {
	        // Up only finishes this activity; every other item goes to the superclass, and its
	        // answer is returned.
	        case android.R.id.home:
	            finish();
	            break;
        default:
        	isConsumed = super.onOptionsItemSelected(item);
        	break;
        }
    return isConsumed;
	}
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//авторизация в случае попытки подписки на блог прошла успешно
		if (requestCode == 5 &&
			resultCode == RESULT_OK && mBlogInfoFragment != null) {
			mBlogInfoFragment.subscribtionButtonClick();
		}
	}
}
