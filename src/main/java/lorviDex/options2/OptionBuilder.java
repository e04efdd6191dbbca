/*
 * Fluent builder that fills one Option at a time. The add and set methods write into the current
 * Option, and a later call overwrites the control set by an earlier one. build hands the Option
 * out and starts a fresh one, so later calls cannot change an Option already returned.
 */
package lorviDex.options2;

import lorviDex.settings.ChoiceSetting;
import lorviDex.settings.SettingBase;
import lorviDex.settings.SliderSetting;
import lorviDex.settings.StepSetting;
import lorviDex.range.ValueRange;

public class OptionBuilder {
    protected Option current = new Option();

    public final OptionBuilder addPercentage(String str, float f) {
        // Example: addPercentage("Mix", 40) builds SliderSetting(0, 100, 40, 0, " %") titled
        // "Mix", with offset 0 and option label " %".
        addRange(str, 0.0f, 100.0f, f, false, " %", 0, 0.0f);
        return this;
    }

    public final OptionBuilder addRange(String str, float f, float f2, float f3, boolean z, String str2, int i, float f4) {
        SettingBase settingBase;
        // z picks a StepSetting over a SliderSetting; both get the same constructor arguments and
        // offset f4.
        if (z) {
            StepSetting stepSetting = new StepSetting(f, f2, f3, i, str2);
            stepSetting.offset = f4;
            settingBase = stepSetting;
        } else {
            SliderSetting sliderSetting = new SliderSetting(f, f2, f3, i, str2);
            sliderSetting.offset = f4;
            settingBase = sliderSetting;
        }
        settingBase.title = str;
        // The option label takes the suffix str2, while the title str goes on the setting.
        this.current.label = str2;
        Option option = this.current;
        option.control = settingBase;
        return this;
    }

    public final OptionBuilder addChoice(String str, String[] strArr) {
        SettingBase settingBase = new ChoiceSetting(strArr);
        settingBase.title = str;
        Option option = this.current;
        // Storing choices makes Parameter.copyFrom mark the matching probe deferred.
        option.choices = strArr;
        option.control = settingBase;
        return this;
    }

    public final OptionBuilder setControl(ValueRange valueRange) {
        this.current.control = valueRange;
        return this;
    }

    public final OptionBuilder markChecked() {
        this.current.checked = true;
        return this;
    }

    public final Option build() {
        Option option = this.current;
        this.current = new Option();
        return option;
    }
}
