package androidx.core;

import android.view.LayoutInflater;
import android.view.View;

import gaj.calendar.R;

/**
 * View binding of activity_new_task, the task form of NewTaskActivity and EditTasksActivity: a root,
 * b name, d date-and-time label, e its row, f back, g clear, h row icon, i pin, j save.
 */
public final class ActivityNewTaskBinding {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;

    private ActivityNewTaskBinding(View root) {
        this.a = root;
        this.b = root.findViewById(R.id.etTaskName);
        this.c = null;
        this.d = root.findViewById(R.id.tvDateTime);
        this.e = root.findViewById(R.id.dateTimeLayout);
        this.f = root.findViewById(R.id.ivBack);
        this.g = root.findViewById(R.id.ivClear);
        this.h = root.findViewById(R.id.ivDateTime);
        this.i = root.findViewById(R.id.ivPin);
        this.j = root.findViewById(R.id.fabSave);
    }

    public static ActivityNewTaskBinding c(LayoutInflater inflater) {
        return new ActivityNewTaskBinding(inflater.inflate(R.layout.activity_new_task, null, false));
    }
}
