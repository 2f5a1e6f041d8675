package org.cocos2dx.cpp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.masomo.headball2.R;

import org.json.JSONObject;

import java.util.List;

/**
 * The friend grid's adapter over FacebookInviteActivity's lists: the filtered friends while a search
 * is active, else all friends; each cell shows the friend's name and a tick when selected. The screen
 * it reads is held statically until release().
 */
public class FriendAdapter extends BaseAdapter {
    /**
     * Static, so it outlives the adapter. release() must be called for the screen to be let go.
     */
    private static FacebookInviteActivity screen;

    public FriendAdapter(FacebookInviteActivity activity) {
        screen = activity;
    }

    public static void release() {
        screen = null;
    }

    private List<JSONObject> shown() {
        return FacebookInviteActivity.searchActive ? screen.filteredFriends : screen.friends;
    }

    @Override
    public int getCount() {
        // After release() the grid is empty rather than reading a screen that is gone.
        return screen == null ? 0 : shown().size();
    }

    @Override
    public Object getItem(int position) {
        return shown().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells keep the previous friend's name and tick, so both are set on every bind.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_cell, parent, false);
        JSONObject friend = shown().get(position);
        ((TextView) cell.findViewById(R.id.textViewName)).setText(friend.optString("name"));
        // The selection is checked with contains against the JSONObject the shown list holds.
        boolean selected = FacebookInviteActivity.selectedFriends != null
                && FacebookInviteActivity.selectedFriends.contains(friend);
        cell.findViewById(R.id.imageViewTick).setVisibility(selected ? View.VISIBLE : View.GONE);
        return cell;
    }
}
