/*
 * Binds the drug_type_item layout, whose root must be a RelativeLayout, to a single required
 * TextView. Both inflate overloads inflate the layout without attaching it, add it to parent only
 * when asked, and pass the root to bind. bind looks up drug_type_name and throws a
 * NullPointerException naming that ID if it is absent.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class DrugTypeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView drugTypeName;

    private DrugTypeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView drugTypeName) {
        this.rootView = rootView;
        this.drugTypeName = drugTypeName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrugTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrugTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.drug_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrugTypeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.drug_type_name;
            TextView drugTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drugTypeName == null) {
                break missingId;
            }

            // Only one lookup guards this return, so the only way to reach the error path is a
            // missing drug_type_name. The root cast throws ClassCastException if the layout's top
            // view is not a RelativeLayout.
            return new DrugTypeItemBinding((RelativeLayout) rootView, drugTypeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
