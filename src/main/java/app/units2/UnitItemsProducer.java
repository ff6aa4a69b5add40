/*
 * Coroutine body that fills a caller-supplied list with the 24 converter categories. Each category
 * becomes a UnitItem with ids 1 to 24 in a fixed order, a drawable, a display name and its unit
 * list. Unit lists come from UnitCatalog.getCategoryUnits, keyed by category text and read through
 * the activity. create and invoke only rebuild the lambda around the same list and activity, so
 * every run appends to that one list.
 */
package app.units2;

import com.eltevio.unitconverter.R;


import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.appcompat.app.AppCompatActivity;

public final class UnitItemsProducer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This list is shared with whoever created the producer and with every copy made by create.
     * Entries are appended, never cleared, so a second run adds another 24.
     */
    public final ArrayList items;
    /**
     * This activity is passed to every getCategoryUnits call as the source for the unit lists.
     */
    public final AppCompatActivity resources;

    public UnitItemsProducer(ArrayList list, AppCompatActivity baseActivity, Continuation completion) {
        super(2, completion);
        this.items = list;
        this.resources = baseActivity;
    }

    @Override 
    public final Continuation create(Object value, Continuation completion) {
        return new UnitItemsProducer(this.items, this.resources, completion);
    }

    @Override 
    public final Object invoke(Object scope, Object completion) {
        return ((UnitItemsProducer) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here before any item is added.
        ResultKt.throwOnFailure(result);
        // The id sets the list position of each category: Mass is 1, and the ids rise by one per
        // line up to Sound at 24.
        this.items.add(new UnitItem(1, R.drawable.ic_mass, "Mass", UnitCatalog.getCategoryUnits(this.resources, "Mass")));
        this.items.add(new UnitItem(2, R.drawable.ic_length, "Length", UnitCatalog.getCategoryUnits(this.resources, "Length")));
        this.items.add(new UnitItem(3, R.drawable.ic_temperature, "Temperature", UnitCatalog.getCategoryUnits(this.resources, "Temperature")));
        this.items.add(new UnitItem(4, R.drawable.ic_volume, "Volume", UnitCatalog.getCategoryUnits(this.resources, "Volume")));
        this.items.add(new UnitItem(5, R.drawable.ic_area, "Area", UnitCatalog.getCategoryUnits(this.resources, "Area")));
        this.items.add(new UnitItem(6, R.drawable.ic_time, "Time", UnitCatalog.getCategoryUnits(this.resources, "Time")));
        this.items.add(new UnitItem(7, R.drawable.ic_energy, "Energy", UnitCatalog.getCategoryUnits(this.resources, "Energy")));
        this.items.add(new UnitItem(8, R.drawable.ic_fuel, "Fuel", UnitCatalog.getCategoryUnits(this.resources, "Fuel")));
        this.items.add(new UnitItem(9, R.drawable.ic_speed, "Speed", UnitCatalog.getCategoryUnits(this.resources, "Speed")));
        this.items.add(new UnitItem(10, R.drawable.ic_wind_speed, "Wind Speed", UnitCatalog.getCategoryUnits(this.resources, "Wind Speed")));
        this.items.add(new UnitItem(11, R.drawable.ic_angle, "Angle", UnitCatalog.getCategoryUnits(this.resources, "Angle")));
        this.items.add(new UnitItem(12, R.drawable.ic_pressure, "Pressure", UnitCatalog.getCategoryUnits(this.resources, "Pressure")));
        this.items.add(new UnitItem(13, R.drawable.ic_density, "Density", UnitCatalog.getCategoryUnits(this.resources, "Density")));
        this.items.add(new UnitItem(14, R.drawable.ic_typography, "Typography", UnitCatalog.getCategoryUnits(this.resources, "Typography")));
        // The shown name holds a line break, but the lookup key uses a space: "Astronomy\nUnits"
        // against "Astronomy Units". Data Storage and Between Two Dates follow the same pattern.
        this.items.add(new UnitItem(15, R.drawable.ic_astronomy, "Astronomy\nUnits", UnitCatalog.getCategoryUnits(this.resources, "Astronomy Units")));
        this.items.add(new UnitItem(16, R.drawable.ic_frequency, "Frequency", UnitCatalog.getCategoryUnits(this.resources, "Frequency")));
        this.items.add(new UnitItem(17, R.drawable.ic_data_storage, "Data\nStorage", UnitCatalog.getCategoryUnits(this.resources, "Data Storage")));
        this.items.add(new UnitItem(18, R.drawable.ic_radioactivity, "Radioactivity", UnitCatalog.getCategoryUnits(this.resources, "Radioactivity")));
        this.items.add(new UnitItem(19, R.drawable.ic_torque, "Torque", UnitCatalog.getCategoryUnits(this.resources, "Torque")));
        this.items.add(new UnitItem(20, R.drawable.ic_date, "Between\nTwo Dates", UnitCatalog.getCategoryUnits(this.resources, "Between Two Dates")));
        // Here the shown name and the lookup key are identical, including the space after the
        // slash.
        this.items.add(new UnitItem(21, R.drawable.ic_bin_hex_oct_dec, "Bin/Hex/ Oct/Dec", UnitCatalog.getCategoryUnits(this.resources, "Bin/Hex/ Oct/Dec")));
        this.items.add(new UnitItem(22, R.drawable.ic_illuminance, "Illuminance", UnitCatalog.getCategoryUnits(this.resources, "Illuminance")));
        this.items.add(new UnitItem(23, R.drawable.ic_bandwidth, "Bandwidth", UnitCatalog.getCategoryUnits(this.resources, "Bandwidth")));
        // The body's result is the boolean from the final ArrayList.add, which is true, boxed as
        // the coroutine's return value rather than Unit.
        return this.items.add(new UnitItem(24, R.drawable.ic_sound, "Sound", UnitCatalog.getCategoryUnits(this.resources, "Sound")));
    }
}
