/*
 * Lists players as "team-player" rows for an adapter view and narrows them through a Filter. The
 * full list stays in playerNameslist, while filteredData holds what the view currently shows, and
 * getCount, getItem and getView all read filteredData. The filter builds a new list from the full
 * one and hands it back through publishResults, which swaps filteredData and asks the view to
 * redraw.
 */
package com.melvovel.cricpo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.melvovel.cricpo.R;
import com.melvovel.cricpo.bean.PlayerNameBean;

import java.util.ArrayList;

public class PlayerNameAdapter extends BaseAdapter  implements Filterable {
    Context mContext;
    ArrayList<PlayerNameBean.PlayerName> playerNameslist;
    /**
     * Starts as the very same list object as playerNameslist, so every player is shown until the
     * first filtering pass.
     */
    public ArrayList<PlayerNameBean.PlayerName> filteredData;
    String id = "";
    private ItemFilter mFilter = new ItemFilter();


    public PlayerNameAdapter(Context mContext, ArrayList<PlayerNameBean.PlayerName> playerNameslist){
        this.mContext = mContext;
        this.playerNameslist = playerNameslist;
        this.filteredData = playerNameslist;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    private class ViewHolder {
        TextView tvName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        ViewHolder holder;
        // A new row is inflated only when no recycled view is passed in, and the holder is stored
        // as the row's tag so that a reused row skips findViewById.
        if (convertView == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.row_playername, null);
            // configure view holder
            holder.tvName = rowView.findViewById(R.id.tv_playername);

            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // Shows the team name, a dash and the player name; for example, team "A" and player "B"
        // give "A-B". Only the player part is matched by the filter.
        holder.tvName.setText(filteredData.get(position).getTeam_name()+"-"+
                filteredData.get(position).getPlayer_name());
        return rowView;
    }

    @Override
    public Filter getFilter() {
        return mFilter ;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Both the typed text and each player name are lowercased, so matching ignores case,
            // and an empty text is contained in every name, which keeps all players.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Keep the players whose name contains the typed text
            // Filtering always starts from the full list, not from the last result, so deleting
            // typed text widens the list again.
            ArrayList<PlayerNameBean.PlayerName> filteredPlayerList =
                    new ArrayList<PlayerNameBean.PlayerName>(playerNameslist.size());

            for (int i = 0; i < playerNameslist.size(); i++) {

                String player = playerNameslist.get(i).getPlayer_name();
                if (player.toLowerCase().contains(filterString)){

                    filteredPlayerList.add(playerNameslist.get(i));
                }
            }

            results.values = filteredPlayerList;
            results.count = filteredPlayerList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Now we have to inform the adapter about the new list filtered
            filteredData = (ArrayList<PlayerNameBean.PlayerName>) results.values;
            // Filter runs performFiltering on a worker thread and calls publishResults on the UI
            // thread, so this is where the shown list can be replaced and the view told to redraw.
            notifyDataSetChanged();
        }

    }
}
