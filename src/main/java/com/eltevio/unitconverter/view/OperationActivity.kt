/*
 * Shows a converter screen for one category of units taken from the launching intent. The user
 * picks a source and a target unit from two dropdowns and types a value; the screen shows the
 * converted result with a formula and a randomly chosen worked example. onCreate reads the
 * precision and scientific-notation settings, fills both dropdowns from the category's unit list
 * with the first two entries as defaults, and passes this activity to every listener it installs,
 * while the state they work on sits in public fields. calculate sends the number-system category
 * to the local BigInteger/BigDecimal digit expansion in convertBase and every other category to
 * ConverterViewModel.convert followed by NumberFormatter. updateFormula rebuilds the explanatory
 * text from category, fromUnit and toUnit, so the text follows a unit change only after it is
 * called again.
 */
package com.eltevio.unitconverter.view

import adapter.UnitAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.eltevio.unitconverter.R
import com.eltevio.unitconverter.model.data.HistoryDatabase
import app.units.convert.UnitConverter
import databinding.ActivityBinding
import app.ui.listeners.ActionClickListener
import app.ui.listeners.DefaultTextFocusListener
import app.ui.listeners.DefaultTextWatcher
import app.ui.listeners.OperationClickListener
import app.ui.listeners.OperationItemClickListener
import observer.ActivityObserver
import repository.HistoryRepository
import app.units2.SettingsManager
import app.units2.UnitCatalog
import units.AngleUnit
import units.AstronomyUnit
import units.DataStorageUnit
import units.EnergyUnit
import units.FrequencyUnit
import units.SoundUnit
import units.SpeedUnit
import units.TemperatureUnit
import units.TypographyUnit
import units.WindSpeedUnit
import util.NumberFormatter
import app.units.ConverterViewModel
import model.ConversionResult
import app.units.CategoryViewModel
import app.units.HistoryViewModel
import app.units.HistoryViewModelFactory
import app.units.PreferenceViewModel
import app.units.PreferenceViewModelFactory
import watcher.TextWatcherAdapter
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * The number-system category is recognised by the exact text "Bin/Hex/ Oct/Dec" in updateFormula,
 * calculate and isValidInput, so all three comparisons must change together if that label changes.
 */
class OperationActivity : AppCompatActivity() {
    /**
     * Every lateinit property here is assigned in onCreate, so reading one before onCreate runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBinding
    /**
     * Built through a factory around the SettingsManager instance; onCreate reads the raw
     * preferences through its settingsManager property.
     */
    lateinit var preferenceViewModel: PreferenceViewModel
    /**
     * Constructed directly, not through ViewModelProvider, so each onCreate gets a new instance;
     * calculate calls convert on ConverterViewModel itself rather than on this property.
     */
    lateinit var calculationViewModel: ConverterViewModel
    /**
     * Backed by a HistoryRepository over the HistoryDatabase for this context; this class only
     * creates it.
     */
    lateinit var historyViewModel: HistoryViewModel

    val handler = Handler(Looper.getMainLooper())  // Handler attached to the main UI thread
    @JvmField
    var result: String = ""
    @JvmField
    var previousResult : String = ""
    /**
     * Digits for fractional output. The KEY_PRECISION preference replaces this default in
     * onCreate, and convertBase also uses it as the cap on generated fraction digits and as the
     * scale of each fraction division.
     */
    var precision: Int = 3
    /**
     * The KEY_SCIENTIFIC_NOTATION preference, whose own default is false, replaces this value in
     * onCreate, so true only holds until onCreate runs.
     */
    var scientificNotation: Boolean = true
    /**
     * Target unit name. updateFormula matches it case-insensitively against enum unitName values,
     * and convertBase compares it as a base name; it starts as the second catalog unit.
     */
    @JvmField
    var toUnit: String = ""
    /**
     * Category label from the intent. It picks the branch in updateFormula and in calculate, and a
     * label that no branch knows yields the literal text "null" for both formula parts.
     */
    @JvmField
    var category: String = ""
    /**
     * Source unit name, matched the same way as toUnit; it starts as the first catalog unit.
     */
    @JvmField
    var fromUnit:String=""
    /**
     * Raw text to convert. This class only reads it: calculate converts it, and for number systems
     * isValidInput validates this field whatever argument it is given.
     */
    @JvmField
    var input: String = ""
    /**
     * Unit names for the current category. onCreate reads indices 0 and 1, so a list with fewer
     * than two entries makes onCreate throw IndexOutOfBoundsException.
     */
    var units: List<String> = emptyList()


    /**
     * Order matters here: the preference view model must exist before precision and notation are
     * read, and fromUnit and toUnit must both be set before the closing updateFormula call, which
     * does nothing while either is empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window is set up for edge-to-edge drawing before any
        // content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val settingsManager = SettingsManager.Companion.getInstance(this)
        // A ViewModelProvider with a factory keeps one PreferenceViewModel for this activity
        // across configuration changes and passes the settings manager into it.
        preferenceViewModel = ViewModelProvider(this, PreferenceViewModelFactory(settingsManager))[PreferenceViewModel::class.java]
        ViewModelProvider(this)[CategoryViewModel::class.java]
        calculationViewModel = ConverterViewModel()

        // Precision is stored as text. If nothing is stored, the default "3" gives 3; a stored
        // value that is not integer text makes toInt throw NumberFormatException and ends
        // onCreate.
        precision = preferenceViewModel.settingsManager.preferences.getString("KEY_PRECISION", "3")?.toInt()!!
        scientificNotation = preferenceViewModel.settingsManager.preferences.getBoolean("KEY_SCIENTIFIC_NOTATION", false)

        // The repository wraps the database returned for this context, and the history view model
        // is built through its factory so the provider can hand the repository in.
        val repository = HistoryRepository(HistoryDatabase.getDatabase(this))
        historyViewModel = ViewModelProvider(this, HistoryViewModelFactory(repository))[HistoryViewModel::class.java]

        // A missing extra becomes the text "null", because toString on a null String? returns that
        // instead of throwing.
        category = intent.getStringExtra("category").toString()
        intent.getStringExtra("id")
        binding.categoryTitle.setText(category)
        binding.categoryTitle.setText(category)

        // The same list backs the plain ArrayAdapter of the source field and the UnitAdapter of
        // the target field, so both dropdowns offer the same names.
        units = UnitCatalog.getCategoryUnits(applicationContext, category)
        val adapter = ArrayAdapter(this, R.layout.card_unit, units)
        binding.fromUnitInput.setAdapter(adapter)
        binding.fromUnitInput.apply {
            setAdapter(adapter)
            threshold = 0
            setOnClickListener(ActionClickListener(this@apply, this@OperationActivity, 0))
        }
        fromUnit = units.get(0)
        val defaultFromUnit = units.get(0)
        // The false argument sets the text without running the adapter's filter, so the default
        // value does not pop open the suggestion list.
        binding.fromUnitInput.setText(defaultFromUnit, false)
        fromUnit = defaultFromUnit
        binding.fromUnitInput.addTextChangedListener(DefaultTextWatcher(this, defaultFromUnit))
        binding.fromUnitInput.onFocusChangeListener = DefaultTextFocusListener(this, defaultFromUnit)

        binding.fromUnitInput.setOnItemClickListener(OperationItemClickListener(this))

        // UnitAdapter receives this activity twice, once as its context and once as a separate
        // argument.
        val unitAdapter = UnitAdapter(this, units, this)
        binding.toUnitInput.setAdapter(unitAdapter)
        binding.toUnitInput.threshold=0

        // Starting from the second unit keeps source and target different when the screen opens,
        // so the first formula is not a same-unit case.
        toUnit=units.get(1)
        binding.toUnitInput.setText(toUnit, false)

        // The same OperationClickListener class is installed on four controls, each with its own
        // integer code from 0 to 3.
        binding.toUnitInput.setOnClickListener(OperationClickListener(this, 0))


        // Passing this activity as the LifecycleOwner ties the back-press callback to the
        // activity's lifecycle, so the dispatcher removes it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, ActivityObserver(this, 3))


        binding.swapButton.setOnClickListener(OperationClickListener(this, 1))
        binding.backButton.setOnClickListener(OperationClickListener(this, 2))

        binding.actionButton.setOnClickListener(OperationClickListener(this, 3))
        binding.inputValue.addTextChangedListener(TextWatcherAdapter(this, 1))
        // Fills the formula and example text once both default units are in place.
        updateFormula()

    }

    /**
     * Rebuilds the formula title, formula text and example text for the current category and
     * units. Ten categories are built inline from unit enums, and the rest delegate to
     * UnitConverter. In the inline branches a unit name with no matching enum entry throws
     * IllegalArgumentException; this method does not catch it, so it reaches the caller. Random
     * draws feed the examples, so two calls with the same units usually show different examples.
     */
    fun updateFormula() {
        // If either unit is empty, nothing is rebuilt and the previous text stays on screen.
        if(toUnit.isNotEmpty() && fromUnit.isNotEmpty()) {
            // The number-system category takes the else branch, which hides the formula text and
            // puts a base-change explanation in the example text instead.
            if (category != "Bin/Hex/ Oct/Dec") {
                // The template is filled with category, source and target and becomes the title at
                // the end. The Temperature branch declares its own formula, which shadows this one
                // only inside that branch.
                val formula = getString(R.string.formula_template, category, fromUnit, toUnit)
                // This local result shadows the result field, so the field keeps the last
                // calculated value. Each branch yields a ConversionResult whose first part is the
                // description and whose second part is the example.
                var result: ConversionResult = when (category) {
                    "Length" -> UnitConverter.convertLength(fromUnit, toUnit)
                    "Mass" -> UnitConverter.convertMass(fromUnit, toUnit)
                    "Temperature" -> {
                        // Matching against unitName ignores case, so a dropdown entry must equal
                        // some entry's unitName apart from letter case.
                        val availableUnits = TemperatureUnit.entries

                        // Find the from and to units based on the input strings
                        val from = availableUnits.find { it.unitName.equals(fromUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid from unit: $fromUnit")

                        val to = availableUnits.find { it.unitName.equals(toUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid to unit: $toUnit")

                        // Each directed pair maps to display text plus a lambda that does the same
                        // arithmetic. Any pair not listed, including a unit paired with itself,
                        // gets the identity lambda and the text "Both Same".
                        val (formula, conversion) = when (from to to) {
                            // Worked case: 25 °C runs through the lambda as 25 × 9 / 5 + 32 =
                            // 77.0.
                            TemperatureUnit.CELSIUS to TemperatureUnit.FAHRENHEIT ->
                                "T(\u00b0F) = (T(\u00b0C) \u00d7 9/5) + 32" to { t: Double -> t * 9 / 5 + 32 }
                            TemperatureUnit.FAHRENHEIT to TemperatureUnit.CELSIUS ->
                                "T(\u00b0C) = (T(\u00b0F) \u2212 32) \u00d7 5/9" to { t: Double -> (t - 32) * 5 / 9 }
                            TemperatureUnit.CELSIUS to TemperatureUnit.KELVIN ->
                                "T(K) = T(\u00b0C) + 273.15" to { t: Double -> t + 273.15 }
                            TemperatureUnit.KELVIN to TemperatureUnit.CELSIUS ->
                                "T(\u00b0C) = T(K) \u2212 273.15" to { t: Double -> t - 273.15 }
                            TemperatureUnit.CELSIUS to TemperatureUnit.RANKINE ->
                                "T(\u00b0R) = (T(\u00b0C) + 273.15) \u00d7 9/5" to { t: Double -> (t + 273.15) * 9 / 5 }
                            // 491.67 is 273.15 × 9/5, the Rankine reading of 0 °C, which is why it
                            // appears in every Rankine pair that involves Celsius or Réaumur.
                            TemperatureUnit.RANKINE to TemperatureUnit.CELSIUS ->
                                "T(\u00b0C) = (T(\u00b0R) \u2212 491.67) \u00d7 5/9" to { t: Double -> (t - 491.67) * 5 / 9 }
                            TemperatureUnit.CELSIUS to TemperatureUnit.REAUMUR ->
                                "T(\u00b0Re) = T(\u00b0C) \u00d7 4/5" to { t: Double -> t * 4 / 5 }
                            TemperatureUnit.REAUMUR to TemperatureUnit.CELSIUS ->
                                "T(\u00b0C) = T(\u00b0Re) \u00d7 5/4" to { t: Double -> t * 5 / 4 }
                            TemperatureUnit.FAHRENHEIT to TemperatureUnit.KELVIN ->
                                "T(K) = (T(\u00b0F) \u2212 32) \u00d7 5/9 + 273.15" to { t: Double -> (t - 32) * 5 / 9 + 273.15 }
                            TemperatureUnit.KELVIN to TemperatureUnit.FAHRENHEIT ->
                                "T(\u00b0F) = (T(K) \u2212 273.15) \u00d7 9/5 + 32" to { t: Double -> (t - 273.15) * 9 / 5 + 32 }
                            TemperatureUnit.FAHRENHEIT to TemperatureUnit.RANKINE ->
                                "T(\u00b0R) = T(\u00b0F) + 459.67" to { t: Double -> t + 459.67 }
                            TemperatureUnit.RANKINE to TemperatureUnit.FAHRENHEIT ->
                                "T(\u00b0F) = T(\u00b0R) \u2212 459.67" to { t: Double -> t - 459.67 }
                            TemperatureUnit.FAHRENHEIT to TemperatureUnit.REAUMUR ->
                                "T(\u00b0Re) = (T(\u00b0F) \u2212 32) \u00d7 4/9" to { t: Double -> (t - 32) * 4 / 9 }
                            TemperatureUnit.REAUMUR to TemperatureUnit.FAHRENHEIT ->
                                "T(\u00b0F) = (T(\u00b0Re) \u00d7 9/4) + 32" to { t: Double -> t * 9 / 4 + 32 }
                            // Kelvin and Rankine both start at absolute zero, so this pair is a
                            // pure 9/5 scaling with no offset: 100 K gives 180 °R.
                            TemperatureUnit.KELVIN to TemperatureUnit.RANKINE ->
                                "T(\u00b0R) = T(K) \u00d7 9/5" to { t: Double -> t * 9 / 5 }
                            TemperatureUnit.RANKINE to TemperatureUnit.KELVIN ->
                                "T(K) = T(\u00b0R) \u00d7 5/9" to { t: Double -> t * 5 / 9 }
                            TemperatureUnit.KELVIN to TemperatureUnit.REAUMUR ->
                                "T(\u00b0Re) = (T(K) \u2212 273.15) \u00d7 4/5" to { t: Double -> (t - 273.15) * 4 / 5 }
                            TemperatureUnit.REAUMUR to TemperatureUnit.KELVIN ->
                                "T(K) = (T(\u00b0Re) \u00d7 5/4) + 273.15" to { t: Double -> t * 5 / 4 + 273.15 }
                            TemperatureUnit.RANKINE to TemperatureUnit.REAUMUR ->
                                "T(\u00b0Re) = (T(\u00b0R) \u2212 491.67) \u00d7 4/9" to { t: Double -> (t - 491.67) * 4 / 9 }
                            TemperatureUnit.REAUMUR to TemperatureUnit.RANKINE ->
                                "T(\u00b0R) = (T(\u00b0Re) \u00d7 9/4) + 491.67" to { t: Double -> t * 9 / 4 + 491.67 }
                            else -> "Both Same" to { t: Double -> t }
                        }

                        // This is the value of one source degree, not a ratio, because the scales
                        // have offsets. C→F gives 33.80 and C→K gives 274.15. F→C gives −17.22…,
                        // which is printed as "-17.22".
                        val formatConversion = formatTemperature(conversion)
                        // The right side of the formula; for the same unit on both sides, T(from).
                        val formulaSide = formula.substringAfter("= ", "T(${from.unitAbbrev})")
                        // The description joins the display formula, the formatted one-degree
                        // value and the right-hand side, and adds "s" to the target name for the
                        // plural. trimIndent then drops the leading and trailing blank lines and
                        // the shared four-space indent.
                        val description = buildString {
                            append("\n    Formula to convert from ").append(from.unitName)
                                .append(" to ").append(to.unitName).append(":\n    ").append(formula)
                                .append("\n\n    1 ").append(from.unitName).append(" (").append(from.unitAbbrev)
                                .append(") is equal to ").append(formatConversion).append(" ").append(to.unitName)
                                .append("s (").append(to.unitAbbrev).append(").\n\n    1 ").append(from.unitAbbrev)
                                .append(" = ").append(formatConversion).append(" ").append(to.unitAbbrev)
                                .append("\n\n    The temperature in ").append(to.unitName).append("s (")
                                .append(to.unitAbbrev).append(") follows from the temperature in the ")
                                .append(from.unitName).append(" (").append(from.unitAbbrev)
                                .append(") by the formula.\n\n    T(").append(to.unitAbbrev)
                                .append(") = ").append(formulaSide)
                                .append("\n")
                        }.trimIndent()

                        // Draws a whole number from 0 to 100 inclusive and turns it into a Double,
                        // so it prints with a trailing ".0", for example 25.0.
                        val randomValue = (0..100).random().toDouble()
                        // Uses the same lambda that was paired with the displayed formula, so the
                        // example's number agrees with its text.
                        val calculationResult = conversion(randomValue)
                        // The example puts the drawn value into the right-hand side of the
                        // formula. The replace only takes effect where that text contains T(
                        // followed by from.unitAbbrev, so the symbols written in the formula
                        // strings and the enum abbreviations must agree. If from.unitAbbrev is °C,
                        // the target is Fahrenheit and 25 is drawn, the line reads (25.0°C × 9/5)
                        // + 32 = 77.00 plus the target abbreviation.
                        val exampleCalculation = buildString {
                            append("\n    Convert ").append(randomValue).append(from.unitAbbrev)
                                .append(" to ").append(to.unitName).append("s\n    T(").append(to.unitAbbrev)
                                .append(") = ").append(formulaSide.replace("T(${from.unitAbbrev})", "$randomValue${from.unitAbbrev}"))
                                .append(" = ")
                                .append(formatDouble(calculationResult)).append(" ").append(to.unitAbbrev)
                                .append("\n")
                        }.trimIndent()

                        ConversionResult(description, exampleCalculation)
                    }
                    "Speed" -> {
                        // Every factor-based branch from here on has the same shape: find both
                        // enum entries, divide the source factor by the target factor, format that
                        // ratio, and build a description and an example around it.
                        val availableUnits = SpeedUnit.entries

                        // Find the from and to units based on the input strings
                        val fromUnits = availableUnits.find { it.unitName.equals(fromUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid from unit: $fromUnit")

                        val toUnits = availableUnits.find { it.unitName.equals(toUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid to unit: $toUnit")

                        // Get the unit factors
                        val fromFactor = fromUnits.factor
                        // The factors are treated as amounts of one common base, so source over
                        // target gives target units per source unit. With factors of 1000 and 1,
                        // the ratio is 1000 and one source unit is shown as 1000 target units.
                        val toFactor = toUnits.factor

                        // Calculate the conversion factor
                        val conversionFactor = fromFactor / toFactor

                        // Format the factor
                        val formattedFactor = NumberFormatter.format(conversionFactor.toString())

                        // Prepare the formula with unit names
                        val formula = buildString {
                            // None of the factor-based description builders goes through
                            // trimIndent, so this text keeps its leading newline, its eight-space
                            // indentation and a trailing line of four spaces.
                            append("\n        1 ").append(fromUnits.unitName)
                                .append(" (").append(fromUnits.unitAbbrev).append(") is equal to ")
                                .append(formattedFactor).append(" ").append(toUnits.unitName)
                                .append("s (").append(toUnits.unitAbbrev).append(")\n        1 ")
                                .append(fromUnits.unitAbbrev).append(" = ").append(formattedFactor).append(" ")
                                .append(toUnits.unitAbbrev).append("\n        The speed in ").append(toUnits.unitName)
                                .append("s (").append(toUnits.unitAbbrev).append(") is equal to the speed in the ")
                                .append(fromUnits.unitName).append(" (").append(fromUnits.unitAbbrev).append(") times ")
                                .append(formattedFactor).append(".\n        speed(").append(toUnits.unitAbbrev).append(") = speed(")
                                .append(fromUnits.unitAbbrev).append(") x ").append(formattedFactor).append("\n    ")
                        }

                        // Generate a random integer within the specified range
                        val randomValue: Int = (3..9).random()

                        // Calculate the result of the example calculation
                        val calculationResult = randomValue * conversionFactor

                        // Prepare the example calculation string
                        val exampleCalculation = buildString {
                            // calculationResult is appended as a raw Double rather than through
                            // NumberFormatter.format, so it shows Double.toString digits.
                            append("\n        Convert ").append(randomValue).append(fromUnits.unitAbbrev)
                                .append(" to ").append(toUnits.unitName).append("s\n        ")
                                .append("speed(").append(toUnits.unitAbbrev).append(") = ").append(randomValue)
                                .append(fromUnits.unitAbbrev).append(" x ").append(formattedFactor)
                                .append(" = ").append(calculationResult).append(" ").append(toUnits.unitAbbrev)
                                .append("\n    ")
                        }

                        ConversionResult(formula, exampleCalculation)
                    }
                    "Area" -> UnitConverter.convertArea(fromUnit, toUnit)
                    "Pressure" -> UnitConverter.convertPressure(fromUnit, toUnit)
                    "Volume" -> UnitConverter.convertVolume(fromUnit, toUnit)
                    "Data Storage" -> {
                        // This branch, like Frequency, Astronomy Units and Typography, writes full
                        // unit names everywhere instead of abbreviations and puts a space between
                        // the number and the unit name in the example.
                        val availableUnits = DataStorageUnit.entries

                        // Find the from and to units based on the input strings
                        val fromUnits = availableUnits.find { it.unitName.equals(fromUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid from unit: $fromUnit")

                        val toUnits = availableUnits.find { it.unitName.equals(toUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid to unit: $toUnit")

                        // Calculate the conversion factor
                        val conversionFactor = fromUnits.factor / toUnits.factor

                        // Format the factor
                        val formattedFactor = NumberFormatter.format(conversionFactor.toString())

                        // Prepare the formula with unit names
                        val formula = buildString {
                            append("\n        1 ").append(fromUnits.unitName)
                                .append(" is equal to ").append(formattedFactor).append(" ").append(toUnits.unitName)
                                .append("s\n        1 ").append(fromUnits.unitName).append(" = ").append(formattedFactor)
                                .append(" ").append(toUnits.unitName).append("\n        The data storage in ")
                                .append(toUnits.unitName).append("s is equal to the data storage in the ")
                                .append(fromUnits.unitName).append(" times ").append(formattedFactor)
                                .append(".\n        storage(").append(toUnits.unitName).append(") = storage(")
                                .append(fromUnits.unitName).append(") x ").append(formattedFactor).append("\n    ")
                        }

                        // Generate a random value for the example calculation
                        val randomValue: Int = (3..9).random()

                        // An Int times the Double ratio gives a Double: with a ratio of 1024 and a
                        // draw of 3 this is 3072.0, which is appended as it stands.
                        val calculationResult = randomValue * conversionFactor

                        // Unlike the description, this example goes through trimIndent, which
                        // removes the blank first line, the whitespace-only last line and the
                        // shared eight-space indent.
                        val exampleCalculation = buildString {
                            append("\n        Convert ").append(randomValue).append(" ").append(fromUnits.unitName)
                                .append(" to ").append(toUnits.unitName).append("s\n        ")
                                .append("storage(").append(toUnits.unitName).append(") = ").append(randomValue)
                                .append(" ").append(fromUnits.unitName).append(" x ").append(formattedFactor)
                                .append(" = ").append(calculationResult).append(" ").append(toUnits.unitName)
                                .append("\n    ")
                        }.trimIndent()

                        ConversionResult(formula, exampleCalculation)
                    }
                    "Time" -> UnitConverter.convertTime(fromUnit, toUnit)
                    "Wind Speed" -> {
                        // Same shape and wording as Speed, with abbreviations in both texts and
                        // neither text passed through trimIndent.
                        val availableUnits = WindSpeedUnit.entries

                        // Find the from and to units based on the input strings
                        val fromUnits = availableUnits.find { it.unitName.equals(fromUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid from unit: $fromUnit")

                        val toUnits = availableUnits.find { it.unitName.equals(toUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid to unit: $toUnit")

                        // Get the unit factors
                        val fromFactor = fromUnits.factor
                        val toFactor = toUnits.factor

                        // Calculate the conversion factor
                        val conversionFactor = fromFactor / toFactor

                        // Format the factor
                        val formattedFactor = NumberFormatter.format(conversionFactor.toString())

                        // Prepare the formula with unit names
                        val formula = buildString {
                            append("\n        1 ").append(fromUnits.unitName)
                                .append(" (").append(fromUnits.unitAbbrev).append(") is equal to ")
                                .append(formattedFactor).append(" ").append(toUnits.unitName)
                                .append("s (").append(toUnits.unitAbbrev).append(")\n        1 ")
                                .append(fromUnits.unitAbbrev).append(" = ").append(formattedFactor).append(" ")
                                .append(toUnits.unitAbbrev).append("\n        The wind speed in ").append(toUnits.unitName)
                                .append("s (").append(toUnits.unitAbbrev).append(") is equal to the wind speed in the ")
                                .append(fromUnits.unitName).append(" (").append(fromUnits.unitAbbrev).append(") times ")
                                .append(formattedFactor).append(".\n        windSpeed(").append(toUnits.unitAbbrev).append(") = windSpeed(")
                                .append(fromUnits.unitAbbrev).append(") x ").append(formattedFactor).append("\n    ")
                        }

                        // (3..9).random() includes both ends, so the example always multiplies a
                        // single digit from 3 to 9.
                        val randomValue: Int = (3..9).random()

                        // Calculate the result of the example calculation
                        val calculationResult = randomValue * conversionFactor

                        // Prepare the example calculation string
                        val exampleCalculation = buildString {
                            append("\n        Convert ").append(randomValue).append(fromUnits.unitAbbrev)
                                .append(" to ").append(toUnits.unitName).append("s\n        ")
                                .append("windSpeed(").append(toUnits.unitAbbrev).append(") = ").append(randomValue)
                                .append(fromUnits.unitAbbrev).append(" x ").append(formattedFactor)
                                .append(" = ").append(calculationResult).append(" ").append(toUnits.unitAbbrev)
                                .append("\n    ")
                        }

                        // Return the formula and the example calculation
                        ConversionResult(formula, exampleCalculation)
                    }
                    "Frequency" -> {
                        // The target lookup below walks FrequencyUnit.entries directly, which is
                        // the same list as availableUnits, so both lookups behave alike.
                        val availableUnits = FrequencyUnit.entries

                        // Find the from and to units based on the input strings
                        val fromUnits = availableUnits.find { it.unitName.equals(fromUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid from unit: $fromUnit")

                        val toUnits = FrequencyUnit.entries.find { it.unitName.equals(toUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid to unit: $toUnit")

                        // Get the unit factors
                        val fromFactor = fromUnits.factor
                        val toFactor = toUnits.factor

                        // Calculate the conversion factor
                        val conversionFactor = fromFactor / toFactor

                        // Format the factor
                        val formattedFactor = NumberFormatter.format(conversionFactor.toString())

                        // Prepare the formula with unit names
                        val formula = buildString {
                            append("\n        1 ").append(fromUnits.unitName)
                                .append(" is equal to ").append(formattedFactor).append(" ").append(toUnits.unitName)
                                .append("s\n        1 ").append(fromUnits.unitName).append(" = ").append(formattedFactor)
                                .append(" ").append(toUnits.unitName).append("\n        The frequency in ")
                                .append(toUnits.unitName).append("s is equal to the frequency in the ")
                                .append(fromUnits.unitName).append(" times ").append(formattedFactor)
                                .append(".\n        frequency(").append(toUnits.unitName).append(") = frequency(")
                                .append(fromUnits.unitName).append(") x ").append(formattedFactor).append("\n    ")
                        }

                        // Generate a random value for the example calculation
                        val randomValue: Int = (3..9).random()

                        // Calculate the result of the example calculation
                        val calculationResult = randomValue * conversionFactor

                        // Prepare the example calculation string
                        val exampleCalculation = buildString {
                            // The product is appended as a raw Double, so a ratio of 1000.0 with a
                            // draw of 4 prints as 4000.0.
                            append("\n        Convert ").append(randomValue).append(" ").append(fromUnits.unitName)
                                .append(" to ").append(toUnits.unitName).append("s\n        ")
                                .append("frequency(").append(toUnits.unitName).append(") = ").append(randomValue)
                                .append(" ").append(fromUnits.unitName).append(" x ").append(formattedFactor)
                                .append(" = ").append(calculationResult).append(" ").append(toUnits.unitName)
                                .append("\n    ")
                        }.trimIndent()

                        // Return the formula and the example calculation
                        ConversionResult(formula, exampleCalculation)
                    }
                    "Astronomy Units" -> {
                        // The distance ratio is applied as a plain multiplication, so the
                        // description reads distance(target) = distance(source) x ratio.
                        val availableUnits = AstronomyUnit.entries

                        // Find the from and to units based on the input strings
                        val fromUnits = availableUnits.find { it.unitName.equals(fromUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid from unit: $fromUnit")

                        val toUnits = AstronomyUnit.entries.find { it.unitName.equals(toUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid to unit: $toUnit")

                        // Get the unit factors
                        val fromFactor = fromUnits.factor
                        val toFactor = toUnits.factor

                        // Calculate the conversion factor
                        val conversionFactor = fromFactor / toFactor

                        // Format the factor
                        val formattedFactor = NumberFormatter.format(conversionFactor.toString())

                        // Prepare the formula with unit names
                        val formula = buildString {
                            append("\n        1 ").append(fromUnits.unitName)
                                .append(" is equal to ").append(formattedFactor).append(" ").append(toUnits.unitName)
                                .append("s\n        1 ").append(fromUnits.unitName).append(" = ").append(formattedFactor)
                                .append(" ").append(toUnits.unitName).append("\n        The distance in ")
                                .append(toUnits.unitName).append("s is equal to the distance in the ")
                                .append(fromUnits.unitName).append(" times ").append(formattedFactor)
                                .append(".\n        distance(").append(toUnits.unitName).append(") = distance(")
                                .append(fromUnits.unitName).append(") x ").append(formattedFactor).append("\n    ")
                        }

                        // Generate a random value for the example calculation
                        val randomValue: Int = (3..9).random()

                        // Calculate the result of the example calculation
                        val calculationResult = randomValue * conversionFactor

                        // Prepare the example calculation string
                        val exampleCalculation = buildString {
                            append("\n        Convert ").append(randomValue).append(" ").append(fromUnits.unitName)
                                .append(" to ").append(toUnits.unitName).append("s\n        ")
                                .append("distance(").append(toUnits.unitName).append(") = ").append(randomValue)
                                .append(" ").append(fromUnits.unitName).append(" x ").append(formattedFactor)
                                .append(" = ").append(calculationResult).append(" ").append(toUnits.unitName)
                                .append("\n    ")
                        }.trimIndent()

                        // Return the formula and the example calculation
                        ConversionResult(formula, exampleCalculation)
                    }
                    "Illuminance" -> UnitConverter.convertIlluminance(fromUnit, toUnit)
                    "Torque" -> UnitConverter.convertTorque(fromUnit, toUnit)
                    "Angle" -> {
                        // Angle, Speed, Wind Speed and Energy use abbreviations in both texts and
                        // run neither text through trimIndent.
                        val availableUnits = AngleUnit.entries

                        // Find the from and to units based on the input strings
                        val fromUnits = availableUnits.find { it.unitName.equals(fromUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid from unit: $fromUnit")

                        val toUnits = AngleUnit.entries.find { it.unitName.equals(toUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid to unit: $toUnit")

                        // Get the unit factors
                        val fromFactor = fromUnits.factor
                        val toFactor = toUnits.factor

                        // Calculate the conversion factor
                        val conversionFactor = fromFactor / toFactor

                        // Format the factor
                        val formattedFactor = NumberFormatter.format(conversionFactor.toString())

                        // Prepare the formula with unit names
                        val formula = buildString {
                            append("\n        1 ").append(fromUnits.unitName)
                                .append(" (").append(fromUnits.unitAbbrev).append(") is equal to ")
                                .append(formattedFactor).append(" ").append(toUnits.unitName)
                                .append("s (").append(toUnits.unitAbbrev).append(")\n        1 ")
                                .append(fromUnits.unitAbbrev).append(" = ").append(formattedFactor).append(" ")
                                .append(toUnits.unitAbbrev).append("\n        The angle in ").append(toUnits.unitName)
                                .append("s (").append(toUnits.unitAbbrev).append(") is equal to the angle in the ")
                                .append(fromUnits.unitName).append(" (").append(fromUnits.unitAbbrev).append(") times ")
                                .append(formattedFactor).append(".\n        angle(").append(toUnits.unitAbbrev).append(") = angle(")
                                .append(fromUnits.unitAbbrev).append(") x ").append(formattedFactor).append("\n    ")
                        }

                        // Generate a random value for the example calculation
                        val randomValue: Int = (3..9).random()

                        // Calculate the result of the example calculation
                        val calculationResult = randomValue * conversionFactor

                        // Prepare the example calculation string
                        val exampleCalculation = buildString {
                            append("\n        Convert ").append(randomValue).append(fromUnits.unitAbbrev)
                                .append(" to ").append(toUnits.unitName).append("s\n        ")
                                .append("angle(").append(toUnits.unitAbbrev).append(") = ").append(randomValue)
                                .append(fromUnits.unitAbbrev).append(" x ").append(formattedFactor)
                                .append(" = ").append(calculationResult).append(" ").append(toUnits.unitAbbrev)
                                .append("\n    ")
                        }

                        // Return the formula and the example calculation
                        ConversionResult(formula, exampleCalculation)
                    }
                    "Radioactivity" -> UnitConverter.convertRadioactivity(fromUnit, toUnit)
                    "Sound" -> {
                        // The factor ratio is applied linearly here too, and the example puts a
                        // space between the number and the abbreviation, unlike Speed, Angle and
                        // Energy.
                        val availableUnits = SoundUnit.entries

                        // Find the from and to units based on the input strings
                        val fromUnits = availableUnits.find { it.unitName.equals(fromUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid from unit: $fromUnit")

                        val toUnits = SoundUnit.entries.find { it.unitName.equals(toUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid to unit: $toUnit")

                        // Get the unit factors
                        val fromFactor = fromUnits.factor

                        val toFactor = toUnits.factor

                        // Calculate the conversion factor
                        val conversionFactor = fromFactor / toFactor

                        // Format the factor
                        val formattedFactor = NumberFormatter.format(conversionFactor.toString())

                        // Prepare the formula with unit names
                        val formula = buildString {
                            append("\n        1 ").append(fromUnits.unitName)
                                .append(" (").append(fromUnits.unitAbbrev).append(") is equal to ")
                                .append(formattedFactor).append(" ").append(toUnits.unitName)
                                .append("s (").append(toUnits.unitAbbrev).append(")\n        1 ")
                                .append(fromUnits.unitAbbrev).append(" = ").append(formattedFactor).append(" ")
                                .append(toUnits.unitAbbrev).append("\n        The sound level in ").append(toUnits.unitName)
                                .append("s (").append(toUnits.unitAbbrev).append(") is equal to the sound level in the ")
                                .append(fromUnits.unitName).append(" (").append(fromUnits.unitAbbrev).append(") times ")
                                .append(formattedFactor).append(".\n        sound(").append(toUnits.unitAbbrev).append(") = sound(")
                                .append(fromUnits.unitAbbrev).append(") x ").append(formattedFactor).append("\n    ")
                        }

                        // Generate a random value for the example calculation
                        val randomValue: Int = (3..9).random()

                        // Calculate the result of the example calculation
                        val calculationResult = randomValue * conversionFactor

                        // Prepare the example calculation string
                        val exampleCalculation = buildString {
                            append("\n        Convert ").append(randomValue).append(" ").append(fromUnits.unitAbbrev)
                                .append(" to ").append(toUnits.unitName).append("s\n        ")
                                .append("sound(").append(toUnits.unitAbbrev).append(") = ").append(randomValue)
                                .append(" ").append(fromUnits.unitAbbrev).append(" x ").append(formattedFactor)
                                .append(" = ").append(calculationResult).append(" ").append(toUnits.unitAbbrev)
                                .append("\n    ")
                        }.trimIndent()

                        // Return the formula and the example calculation
                        ConversionResult(formula, exampleCalculation)
                    }
                    "Typography" -> {
                        // Typography follows the full-name style of Data Storage: unit names in
                        // both texts, and only the example is trimmed.
                        val availableUnits = TypographyUnit.entries

                        // Find the from and to units based on the input strings
                        val fromUnits = availableUnits.find { it.unitName.equals(fromUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid from unit: $fromUnit")

                        val toUnits = TypographyUnit.entries.find { it.unitName.equals(toUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid to unit: $toUnit")

                        // Get the unit factors
                        val fromFactor = fromUnits.factor

                        val toFactor = toUnits.factor

                        // Calculate the conversion factor
                        val conversionFactor = fromFactor / toFactor

                        // Format the factor
                        val formattedFactor = NumberFormatter.format(conversionFactor.toString())

                        // Prepare the formula with unit names
                        val formula = buildString {
                            append("\n        1 ").append(fromUnits.unitName)
                                .append(" is equal to ").append(formattedFactor).append(" ").append(toUnits.unitName)
                                .append("s\n        1 ").append(fromUnits.unitName).append(" = ").append(formattedFactor)
                                .append(" ").append(toUnits.unitName).append("\n        The typography in ")
                                .append(toUnits.unitName).append("s is equal to the typography in the ")
                                .append(fromUnits.unitName).append(" times ").append(formattedFactor)
                                .append(".\n        typography(").append(toUnits.unitName).append(") = typography(")
                                .append(fromUnits.unitName).append(") x ").append(formattedFactor).append("\n    ")
                        }

                        // Generate a random value for the example calculation
                        val randomValue: Int = (3..9).random()

                        // Calculate the result of the example calculation
                        val calculationResult = randomValue * conversionFactor

                        // Prepare the example calculation string
                        val exampleCalculation = buildString {
                            append("\n        Convert ").append(randomValue).append(" ").append(fromUnits.unitName)
                                .append(" to ").append(toUnits.unitName).append("s\n        ")
                                .append("typography(").append(toUnits.unitName).append(") = ").append(randomValue)
                                .append(" ").append(fromUnits.unitName).append(" x ").append(formattedFactor)
                                .append(" = ").append(calculationResult).append(" ").append(toUnits.unitName)
                                .append("\n    ")
                        }.trimIndent()

                        // Return the formula and the example calculation
                        ConversionResult(formula, exampleCalculation)
                    }
                    "Bandwidth" -> UnitConverter.convertBandwidth(fromUnit, toUnit)
                    "Density" -> UnitConverter.convertDensity(fromUnit, toUnit)
                    "Energy" -> {
                        // Energy is labelled E in the description and the example; otherwise it
                        // matches the Speed layout.
                        val availableUnits = EnergyUnit.entries

                        // Find the from and to units based on the input strings
                        val fromUnits = availableUnits.find { it.unitName.equals(fromUnit, ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid from unit: $fromUnit")

                        val toUnits = EnergyUnit.entries.find {it.unitName.equals(toUnit,ignoreCase = true) }
                            ?: throw IllegalArgumentException("Invalid to unit: $toUnit")

                        // Get the unit factors
                        val fromFactor = fromUnits.factor

                        val toFactor = toUnits.factor

                        // Calculate the conversion factor
                        val conversionFactor = fromFactor / toFactor

                        // Format the factor
                        val formattedFactor = NumberFormatter.format(conversionFactor.toString())

                        // Prepare the formula with unit names
                        val formula = buildString {
                            append("\n        1 ").append(fromUnits.unitName)
                                .append(" (").append(fromUnits.unitAbbrev).append(") is equal to ")
                                .append(formattedFactor).append(" ").append(toUnits.unitName)
                                .append("s (").append(toUnits.unitAbbrev).append(")\n        1 ")
                                .append(fromUnits.unitAbbrev).append(" = ").append(formattedFactor).append(" ")
                                .append(toUnits.unitAbbrev).append("\n        The energy E in ").append(toUnits.unitName)
                                .append("s (").append(toUnits.unitAbbrev).append(") is equal to the energy E in the ")
                                .append(fromUnits.unitName).append(" (").append(fromUnits.unitAbbrev).append(") times ")
                                .append(formattedFactor).append(".\n        E(").append(toUnits.unitAbbrev).append(") = E(")
                                .append(fromUnits.unitAbbrev).append(") x ").append(formattedFactor).append("\n    ")
                        }

                        // Generate a random value for the example calculation
                        val randomValue: Int = (3..9).random()

                        // Calculate the result of the example calculation
                        val calculationResult = randomValue * conversionFactor

                        // Prepare the example calculation string
                        val exampleCalculation = buildString {
                            append("\n        Convert ").append(randomValue).append(fromUnits.unitAbbrev)
                                .append(" to ").append(toUnits.unitName).append("s\n        ")
                                .append("E(").append(toUnits.unitAbbrev).append(") = ").append(randomValue)
                                .append(fromUnits.unitAbbrev).append(" x ").append(formattedFactor)
                                .append(" = ").append(calculationResult).append(" ").append(toUnits.unitAbbrev)
                                .append("\n    ")
                        }

                        // Return the formula and the example calculation
                        ConversionResult(formula, exampleCalculation)
                    }
                    "Fuel" -> UnitConverter.convertFuelEfficiency(fromUnit, toUnit)

                    else -> ConversionResult("null", "null")
                }

                // The title always comes from the template built at the top, not from the
                // Temperature branch's formula text, which appears only inside the description.
                binding.formulaTitle.text = formula
                // For every branch, first fills the formula text and second the example, including
                // the "null" pair for an unknown category.
                binding.formulaText.text = result.first
                binding.exampleText.text = result.second
            } else {
                // The number-system title puts the number_system string resource in place of the
                // raw category label.
                val formula = getString(
                    R.string.formula_template,
                    getString(R.string.number_system),
                    fromUnit,
                    toUnit
                )
                binding.formulaTitle.text = formula
                // Formula text is hidden for number systems, and the whole explanation goes into
                // the example text instead.
                binding.formulaText.visibility = View.GONE
                val description = NumberFormatter.describeBaseConversion(fromUnit, toUnit)
                binding.exampleText.text = description
            }
        }

    }

    // Scientific notation for very small values, otherwise two decimal places
    private fun formatDouble(value: Double): String =
        if (Math.abs(value) < 1e-05 && value != 0.0) String.format("%e", value)
        else BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()

    // Formats the converted value of one degree
    private fun formatTemperature(conversion: (Double) -> Double): String = formatDouble(conversion(1.0))

    /**
     * Hides the soft keyboard for the focused view's window; when nothing has focus, it asks with
     * the token of a new, unattached View instead.
     */
    fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    /**
     * Converts input from fromUnit to toUnit and shows it in resultText. The result field and the
     * view change only when validation passes; for empty or invalid input neither is touched, so
     * the previous result stays visible. Number systems are converted locally, and every other
     * category goes through ConverterViewModel.convert with the current precision and notation
     * settings.
     */
    fun calculate() {
        // For the number-system category with invalid input, the else-if below fails as well,
        // because isValidInput then checks the input field with the same validateInput call.
        if (category == "Bin/Hex/ Oct/Dec" && (input.isNotEmpty() && NumberFormatter.validateInput(input, fromUnit) == "ok")) {
            // convertBase returns finished digits, which are shown as they are without going
            // through NumberFormatter.
            result = convertBase(input, fromUnit, toUnit, precision)
            binding.resultText.text = result
        }
        else if (input.isNotEmpty() && isValidInput(input)) {
            // Only the first element of the returned pair is used, cast to a nullable String.
            val conversionResult = ConverterViewModel.convert(category, input.toDouble(), fromUnit, toUnit, scientificNotation, precision).first as String?
            result = if (isValidInput(conversionResult)) {
                // When that text parses as a number, it is formatted again with the user's
                // precision and notation; the !! cannot fire here, because isValidInput returns
                // false for null.
                NumberFormatter.format(conversionResult?.toDouble()!!, precision, scientificNotation)
            } else {
                // Non-numeric text from the converter is shown unchanged, and a null becomes the
                // text "null".
                conversionResult.toString()
            }
            binding.resultText.text = result
        }
    }

    // Converts a number with an optional fraction between binary, octal, decimal and hexadecimal
    private fun convertBase(input: String, fromType: String, toType: String, precision: Int): String {
        // Works on a copy, so the field input is never changed by the padding below.
        var value = input
        // A leading dot gets a zero in front, so ".101" is parsed as "0.101" instead of passing an
        // empty integer part to the parser.
        if (value.isNotEmpty() && value[0] == '.') {
            value = "0$value"
        }
        // split with a string delimiter treats the dot literally. Only the first two pieces are
        // read, so for "1.2.3" the fraction is "2" and the rest is ignored.
        val parts = value.split(".")
        val integerPart = parts[0]
        val fractionPart = if (parts.size > 1) parts[1] else ""

        // Only fromType spelled exactly "Hexadecimal" takes this branch, which handles letter
        // digits in the fraction and returns on its own.
        if (fromType == "Hexadecimal") {
            val integerValue = integerPart.toBigInteger(16)
            var fraction = BigDecimal.ZERO
            var divisor = BigDecimal(16)
            for (char in fractionPart) {
                // Letter digit values come from character codes: 'A' is code 65, so 65 − 55 = 10,
                // and 'a' is code 97, so 97 − 87 = 10.
                val digit = when (char) {
                    in '0'..'9' -> char.toString().toInt()
                    in 'A'..'F' -> char.code - 55
                    in 'a'..'f' -> char.code - 87
                    else -> throw IllegalArgumentException("Invalid hexadecimal character: $char")
                }
                // The fraction digit at position k is divided by 16 to the power k at 30 decimal
                // places, so ".8" adds 8/16 = 0.5 and ".08" adds 8/256 = 0.03125.
                fraction = fraction.add(BigDecimal(digit).divide(divisor, 30, RoundingMode.HALF_UP))
                divisor = divisor.multiply(BigDecimal(16))
            }
            val total = BigDecimal(integerValue).add(fraction)
            // The target base is compared ignoring case here, while the source base above was
            // compared exactly. Hex to hex returns the text as entered, apart from any zero added
            // in front; hex to decimal rounds the total to precision places, so "A.8" at precision
            // 2 gives "10.50".
            return when (toType.lowercase()) {
                "binary" -> {
                    // Worked case: hex "1.8" totals 1.5. The whole part gives "1", and one
                    // doubling of 0.5 gives digit 1 with nothing left, so the answer is "1.1".
                    val whole = total.toBigInteger().toString(2)
                    // remainder(ONE) keeps the part of the total after the decimal point, which
                    // the loop below expands digit by digit.
                    var remainder = total.remainder(BigDecimal.ONE)
                    var digits = ""
                    var i = 0
                    // Each pass doubles the remainder and takes off its integer digit. The loop
                    // stops when nothing is left or after precision digits, so a repeating
                    // fraction is cut off, not rounded.
                    while (remainder > BigDecimal.ZERO && i < precision) {
                        val shifted = remainder.multiply(BigDecimal(2))
                        val digit = shifted.toInt()
                        digits += digit
                        remainder = shifted.subtract(BigDecimal(digit))
                        i++
                    }
                    // A value with no fraction digits returns only the whole part, with no
                    // trailing dot.
                    if (digits.isNotEmpty()) "$whole.$digits" else whole
                }
                "octal" -> {
                    // Same expansion as binary but multiplying by 8: hex "0.8" is 0.5, and 0.5 × 8
                    // = 4 gives "0.4".
                    val whole = total.toBigInteger().toString(8)
                    var remainder = total.remainder(BigDecimal.ONE)
                    var digits = ""
                    var i = 0
                    while (remainder > BigDecimal.ZERO && i < precision) {
                        val shifted = remainder.multiply(BigDecimal(8))
                        val digit = shifted.toInt()
                        digits += digit
                        remainder = shifted.subtract(BigDecimal(digit))
                        i++
                    }
                    if (digits.isNotEmpty()) "$whole.$digits" else whole
                }
                "hexadecimal" -> value
                "decimal" -> total.setScale(precision, RoundingMode.HALF_UP).toPlainString()
                else -> throw IllegalArgumentException("Unsupported target base: $toType")
            }
        }

        // General path for binary, octal, decimal and any other casing of hexadecimal: BigInteger
        // parses the integer part in the matching radix and throws NumberFormatException for
        // digits outside it.
        val integerValue = when (fromType.lowercase()) {
            "binary" -> BigInteger(integerPart, 2)
            "octal" -> BigInteger(integerPart, 8)
            "hexadecimal" -> BigInteger(integerPart, 16)
            "decimal" -> BigInteger(integerPart)
            else -> throw IllegalArgumentException("Unsupported fromType: $fromType")
        }
        var fraction = BigDecimal.ZERO
        for (i in fractionPart.indices) {
            // Each fraction character is turned into its value with toInt, which accepts only 0-9
            // and throws NumberFormatException for anything else.
            val digit = fractionPart[i].toString().toInt()
            // The base is looked up again on every pass, so an unsupported fromType would already
            // have thrown in the integer parse above.
            val base = when (fromType.lowercase()) {
                "binary" -> 2
                "octal" -> 8
                "hexadecimal" -> 16
                "decimal" -> 10
                else -> throw IllegalArgumentException("Unsupported fromType: $fromType")
            }
            // Each digit's share is rounded to precision places on its own before it is added.
            // Decimal "0.1234" at precision 2 adds 0.10, 0.02, 0.00 and 0.00, giving 0.12; binary
            // "101.1" at precision 3 gives 5 plus 0.500, printed as "5.500" for a decimal target.
            fraction = fraction.add(BigDecimal(digit).divide(BigDecimal(base).pow(i + 1), precision, RoundingMode.HALF_UP))
        }
        // The total is used only for a decimal target, and there it is printed with
        // toPlainString(), so binary "0.0" at precision 8 prints "0.00000000".
        val total = BigDecimal(integerValue).add(fraction)
        return when (toType.lowercase()) {
            "binary" -> {
                // The whole part comes straight from the parsed BigInteger, so only the fraction
                // goes through the doubling loop.
                val whole = integerValue.toString(2)
                // digits starts with the dot, so a length above 1 at the end means at least one
                // fraction digit was produced.
                var digits = "."
                var i = 0
                // Worked case: decimal "0.75" at precision 4 sums 0.7000 and 0.0500 to 0.7500.
                // Doubling gives 1.5 (digit 1), then 1.0 (digit 1), and nothing is left, so the
                // result is "0.11".
                while (fraction > BigDecimal.ZERO && i < precision) {
                    val shifted = fraction.multiply(BigDecimal(2))
                    // toInt drops the fractional part of the shifted value, which leaves the next
                    // digit because the fraction being shifted is below one.
                    val digit = shifted.toInt()
                    digits += digit
                    fraction = shifted.subtract(BigDecimal(digit))
                    i++
                }
                if (digits.length > 1) whole + digits else whole
            }
            "octal" -> {
                // Octal uses the same loop with a factor of 8: decimal "0.5" gives 0.5 × 8 = 4, so
                // the result is "0.4".
                val whole = integerValue.toString(8)
                var digits = "."
                var i = 0
                while (fraction > BigDecimal.ZERO && i < precision) {
                    val shifted = fraction.multiply(BigDecimal(8))
                    val digit = shifted.toInt()
                    digits += digit
                    fraction = shifted.subtract(BigDecimal(digit))
                    i++
                }
                if (digits.length > 1) whole + digits else whole
            }
            "hexadecimal" -> {
                // Worked case: decimal "10.75" at precision 3 gives "A" for the whole part. Then
                // 0.750 × 16 = 12, which toString(16) writes as "c" and the final uppercase turns
                // into "C", so the result is "A.C".
                val whole = integerValue.toString(16).uppercase()
                var digits = "."
                var i = 0
                while (fraction > BigDecimal.ZERO && i < precision) {
                    val shifted = fraction.multiply(BigDecimal(16))
                    val digit = shifted.toInt()
                    digits += digit.toString(16)
                    fraction = shifted.subtract(BigDecimal(digit))
                    i++
                }
                if (digits.length > 1) whole + digits.uppercase() else whole
            }
            "decimal" -> total.toPlainString()
            else -> throw IllegalArgumentException("Unsupported toType: $toType")
        }
    }

    fun isValidInput(input: String?): Boolean {
        if(category!= "Bin/Hex/ Oct/Dec"){
            var isValid = false
            if (input != null && !input.isBlank()) {
                // A lone dot is rejected before parsing is tried.
                if (input == ".") return false
                try {
                    input.toDouble()
                    isValid = true
                } catch (e: NumberFormatException) {
                    // not a number
                }
            }
            // Null, blank or unparsable text leaves isValid false.
            return isValid
        }
        // This checks this.input rather than the parameter, so callers in this category get the
        // same answer whatever they pass.
        return NumberFormatter.validateInput(this.input, fromUnit) == "ok"

    }

    companion object {
        // Read by the listeners on entry; its value is not used.
        const val ZERO = 0
    }
}
