/*
 * Shows one event in a bottom sheet with actions to pin, complete, edit or delete it. newInstance
 * stores the event as Gson JSON in the arguments, onCreate turns it back into an Event, and
 * onCreateView inflates the layout and hands it to initView, which fills the title, time and pin
 * tint and wires the buttons. Each button reports a label and the event to the listener set
 * through setListener, then dismisses the sheet. Pin and done change the fragment's own
 * deserialized copy before reporting, so callers see the change only through the event passed to
 * onBottomClick.
 */
package gaj.calendar.utils;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gaj.calendar.R;
import gaj.calendar.calendarview.CalendarAppUtils;
import gaj.calendar.model.Event;

import java.util.Calendar;
import java.util.Date;

public class BottomSheetFragment extends BottomSheetDialogFragment {
    ImageView iv_dialog_pin;
    /**
     * Mirrors the event's pin flag; it is set in initView and flipped on each pin tap.
     */
    boolean isPin = false;
    Event event;
    TextView btn_done, btn_edit, btn_delete, txt_title, txt_time;
    BottomListener listener;

    private void initView(View view) {
        txt_title = view.findViewById(R.id.txt_title);
        txt_time = view.findViewById(R.id.txt_time);
        iv_dialog_pin = view.findViewById(R.id.iv_dialog_pin);
        btn_done = view.findViewById(R.id.btn_done);
        btn_edit = view.findViewById(R.id.btn_edit);
        btn_delete = view.findViewById(R.id.btn_delete);
        txt_title.setText(event.getEventname());

        // Only a pinned event gets the calendar colour tint on the pin icon; unpinned events keep
        // the layout's default look.
        if (event.getPin()) {
            isPin = true;
            iv_dialog_pin.setColorFilter(
                    CalendarAppUtils.handleCalendarColor(getActivity(), false),
                    PorterDuff.Mode.SRC_IN
            );
        } else {
            isPin = false;
        }

        if (event.getComplete()) {
            btn_done.setText("Revert");
        } else {
            btn_done.setText(getString(R.string.done));
        }
        // The start time is shown as day, abbreviated month and four-digit year, then a space and
        // the text from Utils.getTimeString for the same instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(event.getEventStartTime());
        String eventTime = Utils.getTimeString(calendar.getTimeInMillis());
        CharSequence displayDate = DateFormat.format("dd MMM yyyy", new Date(calendar.getTimeInMillis()));
        txt_time.setText(displayDate + " " + eventTime);
        iv_dialog_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPin = !isPin;
                event.setPin(isPin);
                // setListener must have been called before any tap, since listener is used
                // directly here and in the other handlers.
                listener.onBottomClick("Pin", event);
                dismiss();
            }
        });
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completion flips in both directions, but the report always uses the done label,
                // so the listener must read getComplete to tell completing from reverting.
                event.setComplete(!event.getComplete());
                listener.onBottomClick(getString(R.string.done), event);
                dismiss();
            }
        });
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBottomClick(getString(R.string.edit), event);
                dismiss();
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBottomClick(getString(R.string.delete), event);
                dismiss();
            }
        });
    }


    public static BottomSheetFragment newInstance(Event event) {
        BottomSheetFragment instance = new BottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("event", new Gson().toJson(event));
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.CustomBottomSheetDialogTheme);
        if (getArguments() != null) {
            String eventData = getArguments().getString("event", "{}");
            event = new Gson().fromJson(eventData, Event.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_task_detils, container, false);
        initView(view);
        return view;
    }

    public void setListener(BottomListener listener) {
        this.listener = listener;
    }

    /**
     * The from argument is "Pin" or the localized done, edit or delete string, so listeners must
     * compare against the same values.
     */
    public interface BottomListener {
        public void onBottomClick(String from,Event event);
    }
}
