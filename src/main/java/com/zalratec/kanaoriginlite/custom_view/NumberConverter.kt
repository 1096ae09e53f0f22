/*
 * Spells a string of decimal digits as Japanese number words in kanji, hiragana or romaji. convert
 * stores the chosen ConvertType in type, strips the integer part and picks a helper by its digit
 * count. lenX, lenFour and lenThree build larger groups by calling the smaller helpers, and every
 * helper looks its words up in type.requestedDict. Each helper returns space-separated words;
 * convert then adds the fraction digit by digit and removes the spaces for kanji and hiragana.
 */
package com.zalratec.kanaoriginlite.custom_view

class NumberConverter {
    /**
     * Set by convert before any helper runs; calling a len method directly first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: ConvertType

    /**
     * Every constant must hold the same keys, because each lookup uses !! and throws on a missing
     * entry; kanji keeps the irregular 300, 600, 800, 3000 and 8000 keys although its values are
     * plain combinations.
     */
    enum class ConvertType{
        KANJI {
            override val requestedDict: Map<String, String>
                get() = mapOf(
                        "." to "点",
                        "0" to "零",
                        "1" to "一",
                        "2" to "二",
                        "3" to "三",
                        "4" to "四",
                        "5" to "五",
                        "6" to "六",
                        "7" to "七",
                        "8" to "八",
                        "9" to "九",
                        "10" to "十",
                        "100" to "百",
                        "1000" to "千",
                        "10000" to "万",
                        "100000000" to "億",
                        "300" to "三百",
                        "600" to "六百",
                        "800" to "八百",
                        "3000" to "三千",
                        "8000" to "八千"
                )
        },
        HIRAGANA {
            override val requestedDict: Map<String, String>
                get() = mapOf(
                        "." to "てん",
                        "0" to "ゼロ",
                        "1" to "いち",
                        "2" to "に",
                        "3" to "さん",
                        "4" to "よん",
                        "5" to "ご",
                        "6" to "ろく",
                        "7" to "なな",
                        "8" to "はち",
                        "9" to "きゅう",
                        "10" to "じゅう",
                        "100" to "ひゃく",
                        "1000" to "せん",
                        "10000" to "まん",
                        "100000000" to "おく",
                        "300" to "さんびゃく",
                        "600" to "ろっぴゃく",
                        "800" to "はっぴゃく",
                        "3000" to "さんぜん",
                        "8000" to "はっせん"
                )
        },
        ROMAJI {
            override val requestedDict: Map<String, String>
                get() = mapOf(
                        "." to "ten",
                        "0" to "zero",
                        "1" to "ichi",
                        "2" to "ni",
                        "3" to "san",
                        "4" to "yon",
                        "5" to "go",
                        "6" to "roku",
                        "7" to "nana",
                        "8" to "hachi",
                        "9" to "kyuu",
                        "10" to "jyuu",
                        "100" to "hyaku",
                        "1000" to "sen",
                        "10000" to "man",
                        "100000000" to "oku",
                        "300" to "sanbyaku",
                        "600" to "roppyaku",
                        "800" to "happyaku",
                        "3000" to "sanzen",
                        "8000" to "hassen"
                )
        };
        /**
         * A custom getter, so each access builds a fresh map.
         */
        abstract val requestedDict: Map<String, String>
    }

    /**
     * Expects one digit character or "."; any other key makes the !! throw a NullPointerException.
     */
    fun lenOne(convertNum: String): String{
        return "${type.requestedDict[convertNum]!!}"
    }
    /**
     * Takes exactly two digits: a leading zero reads as the ones digit alone, so "05" gives "go"
     * and "00" gives "zero", and a tens digit of 1 drops its digit word, so "14" gives "jyuu yon".
     */
    fun lenTwo(convertNum: String): String{
        // The "10" check must come before the tens-is-1 check, or "10" would read "jyuu zero"; two
        // nonzero digits such as "42" are both mapped and the tens word is inserted between them,
        // giving "yon jyuu ni".
        return if (convertNum[0].toString() == "0"){
            lenOne(convertNum[1].toString())
        }else if (convertNum == "10"){
            "${type.requestedDict["10"]!!}"
        }else if (convertNum[0].toString() == "1"){
            "${type.requestedDict["10"]!!} ${lenOne(convertNum[1].toString())}"
        }else if (convertNum[1].toString() == "0"){
            "${lenOne(convertNum[0].toString())} ${type.requestedDict["10"]!!}"
        }else{
            "${ convertNum.map{type.requestedDict[it.toString()]!!}
                    .toMutableList().apply { add(1,type.requestedDict["10"]!!) }
                    .joinToString(" ")}"
        }
    }
    /**
     * Takes three digits with a nonzero first digit; hundreds digits 1, 3, 6 and 8 use their
     * single irregular entry, and any other digit is paired with the "100" word, so "305" gives
     * "sanbyaku go".
     */
    fun lenThree(convertNum: String): String{
        val finalArr = arrayListOf<String>()
        if (convertNum[0].toString() == "1") {
            finalArr.add(type.requestedDict["100"]!!)
        }else if (convertNum[0].toString() == "3"){
            finalArr.add(type.requestedDict["300"]!!)
        }else if (convertNum[0].toString() == "6"){
            finalArr.add(type.requestedDict["600"]!!)
        }else if (convertNum[0].toString() == "8"){
            finalArr.add(type.requestedDict["800"]!!)
        }else {
            finalArr.add(type.requestedDict[convertNum[0].toString()]!!)
            finalArr.add(type.requestedDict["100"]!!)
        }
        // A remainder of "00" adds nothing, so "200" reads "ni hyaku".
        if(convertNum.slice(1..convertNum.lastIndex) != "00"){
            if (convertNum[1].toString() == "0") {
                finalArr.add(type.requestedDict[convertNum[2].toString()]!!)
            }else{
                finalArr.add(lenTwo(convertNum.slice(1..convertNum.lastIndex)))
            }
        }
        return finalArr.joinToString(" ")
    }
    /**
     * A leading "0" adds no thousands word, which lets lenX pass in the low four digits of a
     * larger number, and "0000" yields an empty string; "2050" gives "ni sen" plus lenTwo("50"),
     * so "ni sen go jyuu".
     */
    fun lenFour(originalNum: String): String{
        val finalArr = arrayListOf<String>()
        if (originalNum[0].toString() == "1"){
            finalArr.add(type.requestedDict["1000"]!!)
        }else if (originalNum[0].toString() == "3"){
            finalArr.add(type.requestedDict["3000"]!!)
        }else if (originalNum[0].toString() == "8"){
            finalArr.add(type.requestedDict["8000"]!!)
        }else if (originalNum[0].toString() != "0") {
            finalArr.add(type.requestedDict[originalNum[0].toString()]!!)
            finalArr.add(type.requestedDict["1000"]!!)
        }
        if(originalNum.slice(1..originalNum.lastIndex) != "000"){
            if (originalNum[1].toString() == "0") {
                finalArr.add(lenTwo(originalNum.slice(2..originalNum.lastIndex)))
            }else{
                finalArr.add(lenThree(originalNum.slice(1..originalNum.lastIndex)))
            }
        }
        return finalArr.joinToString(" ")
    }
    /**
     * Handles five to nine digits. The digits above the last four count the ten-thousands and are
     * spelled by the helper that matches their length, followed by the "10000" word; the last four
     * are then appended through lenFour.
     */
    fun lenX(convertNum: String): String{
        val finalArr = arrayListOf<String>()
        if (convertNum.dropLast(4).length == 1) {
            finalArr.add(type.requestedDict[convertNum.dropLast(4)[0].toString()]!!)
            finalArr.add(type.requestedDict["10000"]!!)

        }else if (convertNum.dropLast(4).length == 2){
            finalArr.add(lenTwo(convertNum.slice(0..1)))
            finalArr.add(type.requestedDict["10000"]!!)
        }else if (convertNum.dropLast(4).length == 3){
            finalArr.add(lenThree(convertNum.slice(0..2)))
            finalArr.add(type.requestedDict["10000"]!!)
        }else if (convertNum.dropLast(4).length == 4){
            finalArr.add(lenFour(convertNum.slice(0..3)))
            finalArr.add(type.requestedDict["10000"]!!)
        }else if (convertNum.dropLast(4).length == 5){
            finalArr.add(type.requestedDict[convertNum[0].toString()]!!)
            finalArr.add(type.requestedDict["100000000"]!!)
            finalArr.add(lenFour(convertNum.slice(1..4)))
            if (convertNum.slice(1..4) != "0000"){
                finalArr.add(type.requestedDict["10000"]!!)
            }

        }else{
            // Ten or more digits return this marker, which convert turns into null.
            return "nothing"
        }
        finalArr.add(lenFour(convertNum.slice(convertNum.lastIndex - 3..convertNum.lastIndex)))

        return finalArr.joinToString(" ")
    }

    /**
     * Drops every space character, joining the words for scripts written without spaces.
     */
    fun removeSpace(string: String): String{
        var resultNum = ""
        for (ea in string){
            if (ea.toString() != " ") {
                resultNum += ea
            }
        }
        return resultNum
    }
    /**
     * Reads each character as its own digit word; an empty fraction, as in "3.", adds nothing
     * after the point word.
     */
    fun pureConvert(convertNum: String): String{
        val finalArr = arrayListOf<String>()
        for (ea in convertNum){
            finalArr.add(type.requestedDict[ea.toString()]!!)
        }
        return finalArr.joinToString(" ")
    }


    /**
     * Returns null if the integer part has more than nine digits after leading zeros are stripped.
     * An empty integer part reads as zero: ".5" -> "zero ten go". Only the text after the first "." is read, digit by digit:
     * "3.14" -> "san ten ichi yon".
     */
    fun convert(number: String, type: ConvertType): String? {
        this.type = type
        val numParts = number.split(".")
        // The fallback keeps the string non-empty for the truncatedNum[0] check below; "007"
        // becomes "7" and "000" becomes "0".
        var truncatedNum = numParts[0].ifEmpty { "0" }
        // Strip leading zeros, keeping at least one digit
        while (truncatedNum[0].toString() == "0"){
            if (truncatedNum.length > 1) {
                truncatedNum = truncatedNum.slice(1..truncatedNum.lastIndex)
            }else{
                break
            }
        }
        println(number)
        var finalString = ""
        when(truncatedNum.length){
            1 -> finalString = lenOne(truncatedNum[0].toString())
            2 -> finalString = lenTwo(truncatedNum)
            3 -> finalString = lenThree(truncatedNum)
            4 -> finalString = lenFour(truncatedNum)
            else ->{
                finalString = lenX(truncatedNum)
                if(finalString == "nothing") {
                    return null
                }
            }
        }
        if (numParts.size > 1) {
            finalString = "$finalString ${this.type.requestedDict["."]!!} ${pureConvert(numParts[1])}"
        }

        // Romaji keeps its spaces, while hiragana and kanji lose them everywhere, the fraction
        // included.
        when(type){
            ConvertType.HIRAGANA -> finalString = removeSpace(finalString)
            ConvertType.KANJI -> finalString = removeSpace(finalString)
            else -> println("no need for remove space")
        }


        return finalString
    }

}
