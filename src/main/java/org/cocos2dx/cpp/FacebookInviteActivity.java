/*
 * Runs a Facebook login, lets the player pick friends from a grid and send them a game request,
 * then reports the login outcome to AppActivity on destroy. onCreate wires the grid, buttons and
 * search box, then calls initFacebook, which registers login and request callbacks on one
 * CallbackManager and starts login. onActivityResult feeds results back into that manager. Success
 * paths end in fetchUserProfile, which loads the name, marks the user logged in and finishes.
 * Cancel, error or a failed grid tap finish as logged out.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.masomo.headball2.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class FacebookInviteActivity extends Activity {
	GridView friendsGrid;
	ArrayList<JSONObject> friends;
	ArrayList<JSONObject> filteredFriends;
	/**
	 * Static; created in onCreate and nulled in onDestroy. It holds entries taken from friends.
	 */
	static ArrayList<JSONObject> selectedFriends;

	private CallbackManager callbackManager;
	GameRequestDialog requestDialog;

	String userId;
	String token;
	FriendAdapter adapter;
	/**
	 * When true, grid positions index filteredFriends instead of friends. Being static, it keeps
	 * its value into a later instance of this activity.
	 */
	static boolean searchActive = false;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reports empty strings when not logged in; otherwise it sends the token and user id from
		// login plus the fetched name.
		selectedFriends.clear();
		selectedFriends = null;
		FriendAdapter.release();
		if (!loggedIn) {
			AppActivity.connectedToFacebook(false, "", "", "", "");
		} else {
			AppActivity.connectedToFacebook(true, token, userId, userName, "");
		}
	}

	@Override
	public void onBackPressed() {
		// Ignores the back key, so the activity ends only through the login, continue or request
		// paths.
		return;
	}

	RelativeLayout topLayout;
	ProgressBar progressBar;
	boolean loggedIn = false;
	/**
	 * True while the button offers Clear, that is, after all friends were selected; each click
	 * flips it.
	 */
	boolean selectAll = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		friends = new ArrayList<JSONObject>();
		selectedFriends = new ArrayList<JSONObject>();
		filteredFriends = new ArrayList<JSONObject>();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_facebook_invite);

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		topLayout = (RelativeLayout) findViewById(R.id.topLayout);
		friendsGrid = (GridView) findViewById(R.id.gridview);

		topLayout.setVisibility(View.GONE);
		friendsGrid.setVisibility(View.GONE);

		friendsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				if (selectedFriends != null) {
					try {
						// While searching, the position maps into filteredFriends, otherwise into
						// friends. Tapping a selected friend deselects it and hides its tick;
						// tapping any other friend adds it and shows the tick.
						if (selectedFriends.contains(searchActive ? filteredFriends.get(position) :friends.get(position))) {
							selectedFriends.remove(searchActive ? filteredFriends.get(position) :friends.get(position));
							v.findViewById(R.id.imageViewTick)
									.setVisibility(View.GONE);
						} else {
							selectedFriends.add(searchActive ? filteredFriends.get(position) :friends.get(position));
							v.findViewById(R.id.imageViewTick)
									.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
						// Any failure here, such as a position past the end of the current list,
						// ends the activity as logged out.
						finishWithoutLogin();
					}
				}

			}
		});

		final Button clearButton = (Button) findViewById(R.id.clearButton);
		clearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (selectAll) {
					clearButton.setText(getResources().getString(
							R.string.facebookSelectAllText));
					selectAll = false;
					selectedFriends.clear();
					adapter.notifyDataSetChanged();
					friendsGrid.invalidateViews();
					// Setting the adapter again after the notify makes the grid rebuild every
					// cell, so the ticks match the new selection.
					friendsGrid.setAdapter(adapter);
				} else {
					clearButton.setText(getResources().getString(
							R.string.facebookClearText));
					selectAll = true;
					// Adds from the full friend list, not the filtered one.
					for (int i = 0; i < friends.size(); i++) {
						selectedFriends.add(friends.get(i));
					}
					adapter.notifyDataSetChanged();
					friendsGrid.invalidateViews();
					friendsGrid.setAdapter(adapter);
				}
			}
		});

		Button continueButton = (Button) findViewById(R.id.continueButton);
		continueButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// With nothing selected, this logs a zero-invite event and goes straight to
				// fetchUserProfile, which ends the activity.
				if (selectedFriends.isEmpty()) {
					AppActivity.reportGAIEvent("Invite Facebook Friends", "0",
							"");
					fetchUserProfile();
				} else {

					try {
						ArrayList<String> selectedIDs = new ArrayList<String>();
						// Caps the request at 50 recipients in selection order; with 73 selected,
						// only the first 50 ids are sent.
						int max = selectedFriends.size();
						if (max > 50) {
							max = 50;
						}
						for (int i = 0; i < max; i++) {
							selectedIDs.add(selectedFriends.get(i)
									.getString("id"));
						}
						GameRequestContent content = new GameRequestContent.Builder()
								.setMessage(
										getResources().getString(
												prinerel.sdk.R.string.app_name))
								.setRecipients(selectedIDs).build();
						requestDialog.show(content);
					} catch (Exception e) {
						// A friend without an id or a failure building the request is ignored, so
						// nothing is sent and the activity stays open.
						;
					}
				}
			}
		});

		final SearchView view = (SearchView) findViewById(R.id.searchView);

		view.setOnCloseListener(new SearchView.OnCloseListener() {
			public boolean onClose() {
				searchActive = false;
				adapter.notifyDataSetChanged();
				friendsGrid.invalidateViews();
				friendsGrid.setAdapter(adapter);
				clearButton.setVisibility(View.VISIBLE);
				// Returning false lets the SearchView run its default close handling.
				return false;
			}
		});
		view.setOnSearchClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Hides the select-all toggle while searching, since that toggle acts on the full
				// friend list.
				clearButton.setVisibility(View.GONE);
			}
		});
		view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			public boolean onQueryTextSubmit(String term) {
				// Submitting only drops focus, because filtering already happens as the text
				// changes.
				view.clearFocus();
				return true;
			}

			public boolean onQueryTextChange(String term) {
				if (adapter != null) {
					if (term.isEmpty()) {
						searchActive = false;
						adapter.notifyDataSetChanged();
						friendsGrid.invalidateViews();
						friendsGrid.setAdapter(adapter);
					} else {
						try {
							// Rebuilt on each change with a case-insensitive substring match on
							// name; for example, "an" keeps "Anna" and "Dan". A friend without a
							// name throws and stops the scan, leaving only the matches found
							// before it.
							filteredFriends.clear();
							for (int i = 0; i < friends.size(); i++) {
								if (friends.get(i).getString("name").toLowerCase().contains(term.toLowerCase())) {
									filteredFriends.add(friends.get(i));
								}
							}
						} catch (Exception e) {
						}
						searchActive = true;
						adapter.notifyDataSetChanged();
						friendsGrid.invalidateViews();
						friendsGrid.setAdapter(adapter);
					}
				}
				return false;
			}
		});

		initFacebook();
	}

	private void initFacebook() {
		// Initialises the SDK before any of its objects are created below.
		FacebookSdk.sdkInitialize(getApplicationContext());
		callbackManager = CallbackManager.Factory.create();

		LoginManager.getInstance().registerCallback(callbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(LoginResult loginResult) {
						userId = loginResult.getAccessToken().getUserId();
						token = loginResult.getAccessToken().getToken();
						fetchUserProfile();
					}

					@Override
					public void onCancel() {
						finishWithoutLogin();
					}

					@Override
					public void onError(FacebookException exception) {
						finishWithoutLogin();
					}
				});

		requestDialog = new GameRequestDialog(this);
		requestDialog.registerCallback(callbackManager,
				new FacebookCallback<GameRequestDialog.Result>() {
					public void onSuccess(GameRequestDialog.Result result) {
						// Logs the invite count capped at 50, as the request itself is, then ends
						// through fetchUserProfile. Cancel and error leave the grid open.
						int max = selectedFriends.size();
						if (max > 50) {
							max = 50;
						}
						AppActivity.reportGAIEvent("Invite Facebook Friends",
								String.valueOf(max), "");
						fetchUserProfile();
					}

					public void onCancel() {
					}

					public void onError(FacebookException error) {

					}
				});

		// The login result arrives through onActivityResult and the callback registered above.
		LoginManager.getInstance().logInWithReadPermissions(this,
				Arrays.asList("public_profile", "user_friends"));
	}

	String userName = "";

	private void fetchUserProfile() {
		Bundle parameters = new Bundle();
		// Asks the Graph API for only the current user's name.
		parameters.putString("fields", "name");
		new GraphRequest(AccessToken.getCurrentAccessToken(), "me", parameters,
				HttpMethod.GET, new GraphRequest.Callback() {
					public void onCompleted(GraphResponse response) {
						JSONObject json = response.getJSONObject();
						try {
							// A failed request or a missing name leaves userName empty. The user
							// is still marked logged in and the activity finishes.
							userName = json.getString("name");
						} catch (Exception e) {
						}
						loggedIn = true;
						finish();
					}
				}).executeAsync();
	}

	private void finishWithoutLogin() {
		loggedIn = false;
		finish();
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Routes login and game-request results to the callbacks registered in initFacebook.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
