/*
 * Gson-mapped description of one main-screen section: its name, and whether it is the default
 * section, read from the JSON key "default". Without setters, values come only from
 * deserialization, and equals, hashCode and toString use both fields.
 */
package ru.pelrorex.modules.core.config.main;

import com.google.gson.annotations.SerializedName;

public class MainScreenSectionConfig {
    /**
     * Initialised to false, so a section whose JSON omits "default" is not the default one.
     */
    @SerializedName("default")
    private boolean defaultSection = false;
    private String name;

    public boolean isDefaultSection() {
        return defaultSection;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MainScreenSectionConfig)) {
            return false;
        } else {
            MainScreenSectionConfig other = (MainScreenSectionConfig) o;
            if (!other.canEqual(this)) {
                return false;
            } else if (this.isDefaultSection() != other.isDefaultSection()) {
                return false;
            } else {
                // A null name equals only another null name; otherwise String.equals decides.
                nameEqual:
                {
                    Object this$name = this.getName();
                    Object other$name = other.getName();
                    if (this$name == null) {
                        if (other$name == null) {
                            break nameEqual;
                        }
                    } else if (this$name.equals(other$name)) {
                        break nameEqual;
                    }

                    return false;
                }

                return true;
            }
        }
    }

    public boolean canEqual(Object other) {
        return other instanceof MainScreenSectionConfig;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The boolean contributes 79 for true and 97 for false. For example, default=true with a
        // null name gives (1*59+79)*59+0 = 8142.
        result = result * 59 + (this.isDefaultSection() ? 79 : 97);
        Object $name = this.getName();
        result = result * 59 + ($name == null ? 0 : $name.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MainScreenSectionConfig(defaultSection=" + this.isDefaultSection() + ", name=" + this.getName() + ")";
    }
}
