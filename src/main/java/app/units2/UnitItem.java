/*
 * Describes one converter category shown to the user: id, drawable icon, name and list of unit
 * types, plus idText cached as the decimal id (15 gives "15").
 */
package app.units2;

import java.util.List;

import text.UnitTextUtils;

public final class UnitItem {
    public final int icon;
    public final int id;
    public final String idText;
    public final String name;
    public final List types;

    public UnitItem(int id, int icon, String name, List types) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.types = types;
        this.idText = String.valueOf(id);
    }

    /**
     * Names such as "Data\nStorage" carry a line break. This passes the name, "\n" and " " to
     * UnitTextUtils.replace to produce the one-line form.
     */
    public final String getDisplayName() {
        return UnitTextUtils.replace(this.name, "\n", " ");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitItem)) {
            return false;
        }
        UnitItem unitItem = (UnitItem) obj;
        // idText is left out because it is derived from id, so equal ids already mean equal
        // idText.
        if (this.id != unitItem.id || this.icon != unitItem.icon) {
            return false;
        }
        return this.name.equals(unitItem.name) && this.types.equals(unitItem.types);
    }

    @Override
    public final int hashCode() {
        // This uses the same 31-based fold as equals's fields: ((h(id)*31 + h(icon))*31 +
        // h(name))*31 + h(types).
        return this.types.hashCode() + ((this.name.hashCode() + ((Integer.hashCode(this.icon) + (Integer.hashCode(this.id) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Item(id=" + this.id + ", itemIcon=" + this.icon + ", itemName=" + this.name + ", listOfItemType=" + this.types + ")";
    }
}
