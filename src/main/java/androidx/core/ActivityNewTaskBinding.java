/*
 * Builds the task form's binding by inflating activity_new_task and looking up its views by id
 * once, through the private constructor. Fields are typed Object, so users cast them before
 * calling view methods.
 */
package androidx.core;

import android.view.LayoutInflater;
import android.view.View;

import gaj.calendar.R;

/**
 * View binding of activity_new_task, the task form of NewTaskActivity and EditTasksActivity; c is
 * left empty.
 */
public final class ActivityNewTaskBinding {
    public final Object rootView;
    public final Object etTaskName;
    public final Object c;
    public final Object tvDateTime;
    public final Object dateTimeLayout;
    public final Object ivBack;
    public final Object ivClear;
    public final Object ivDateTime;
    public final Object ivPin;
    public final Object fabSave;

    private ActivityNewTaskBinding(View root) {
        this.rootView = root;
        this.etTaskName = root.findViewById(R.id.etTaskName);
        // c is always null; no view is looked up for it.
        this.c = null;
        this.tvDateTime = root.findViewById(R.id.tvDateTime);
        this.dateTimeLayout = root.findViewById(R.id.dateTimeLayout);
        this.ivBack = root.findViewById(R.id.ivBack);
        this.ivClear = root.findViewById(R.id.ivClear);
        this.ivDateTime = root.findViewById(R.id.ivDateTime);
        this.ivPin = root.findViewById(R.id.ivPin);
        this.fabSave = root.findViewById(R.id.fabSave);
    }

    public static ActivityNewTaskBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root stays unattached and its layout_ attributes are
        // ignored.
        return new ActivityNewTaskBinding(inflater.inflate(R.layout.activity_new_task, null, false));
    }
}
