/*
 * Supplies one row per PermissionData entry to a list widget by inflating a new row_permission
 * layout for every position and filling it from the entry at that index. Entries whose enabled is
 * true get the ok drawable behind the image, and their message, button and bottom text are hidden,
 * which leaves only the title. On other rows the button stays visible and opens a help web page
 * through an ACTION_VIEW intent started from the adapter's context.
 */
package com.galteto.control.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galteto.control.R
import com.galteto.control.models.PermissionData
import java.util.ArrayList

/**
 * An adapter class which is used for inflating the status data
 * of the set up of the app
 */
class MyAdapter(private val context: Context,
                private val arrayList: ArrayList<PermissionData>): BaseAdapter() {

    /**
     * These five view fields are reassigned on every getView call, so they only ever hold the
     * views of the row built most recently.
     */
    private lateinit var title: TextView
    private lateinit var message: TextView
    private lateinit var button: Button
    private lateinit var image: ImageView
    private lateinit var bottomMessage: TextView

    override fun getCount(): Int {
        return arrayList.size
    }

    /**
     * Returns the position itself as the item, not the PermissionData at that position; getItemId
     * also returns the position.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The suppression covers ignoring convertView: each call inflates a fresh row, so no state
     * carries over from an earlier row.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.row_permission, parent, false)
        title = view.findViewById<TextView>(R.id.serialNumber)!!
        message = view.findViewById<TextView>(R.id.studentName)!!
        button = view.findViewById<Button>(R.id.mobileNum)!!
        image = view.findViewById<ImageView>(R.id.image)!!
        bottomMessage = view.findViewById<TextView>(R.id.bottom_info)!!

        // enabled is compared with true, so a null value is handled like false and the image keeps
        // its layout background.
        val hz = arrayList[position].enabled
        if(hz == true) {
            image.setBackgroundResource(R.drawable.android_ok_permission)
        }

        title.text = arrayList[position].num
        message.text = arrayList[position].name

        // Visibility is only ever set to GONE here and is never reset, which works because every
        // row starts from a newly inflated layout.
        if(arrayList[position].enabled == true) {
            message.visibility = View.GONE
            button.visibility = View.GONE
            bottomMessage.visibility = View.GONE
        }
        button.setOnClickListener {
            openLink("https://www.galteto.com/help-center/jak-zoptymalizowac-dzialanie-aplikacji/")
        }
        return view
    }

    private fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        ContextCompat.startActivity(context, intent, null)
    }

}
