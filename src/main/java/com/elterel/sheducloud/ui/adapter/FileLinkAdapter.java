/*
 * Shows a list of clickable links, one per row, built from two parallel strings: display names
 * separated by commas and relative URLs separated by pipes. Each row pairs the name and the URL at
 * the same index, puts the base URL in front of the URL, turns the pair into an HTML anchor and
 * lets the row's text view follow the link when tapped.
 */
package com.elterel.sheducloud.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FileLinkAdapter  extends RecyclerView.Adapter<FileLinkAdapter.ViewHolder> {

    private String baseUrl, allUrl;
    private String allName;

    public FileLinkAdapter(String allName,String allUrl,String baseUrl) {
        this.allName = allName;
        this.allUrl = allUrl;
        this.baseUrl = baseUrl;
    }

    private String getHttpStr(String name, String url) {
        // For example, name "A", baseUrl "h/" and url "a.doc" give <a href='h/a.doc'>A</a>.
        return "<a href='" + baseUrl + url + "'>" + name + "</a>";
    }

    @Override
    public int getItemCount() {
        // The row count comes from the URL string only: "a|b|c" gives 3 rows, and a string with no
        // pipe gives 1.
        if (allUrl.contains("|")) {
            return allUrl.split("\\|").length;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both strings are split again for each bound row, and names[position] expects at least as
        // many names as URLs.
        String[] names = allName.split(",");
        String[] urls = allUrl.split("\\|");
        Spanned spanned = Html.fromHtml(getHttpStr(names[position], urls[position]));
        // LinkMovementMethod is what makes the anchor span react to taps; without it the text
        // looks like a link but does nothing.
        holder.tv.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tv.setText(spanned);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's one-line list row is used, and its text view has the id
        // android.R.id.text1, which the holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        public ViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
