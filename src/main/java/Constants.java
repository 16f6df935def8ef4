/**
 * The choices of the country and state screens. Each entry is "Name - XX", XX the ISO 3166-1
 * alpha-2 country code or the postal code of a US state or Canadian province or territory.
 */
public class Constants {

	/**
	 * The country screen shows these entries in exactly this order, and SurfyHotelsTest compares
	 * the whole array with the screen's choices, so adding, removing or reordering an entry
	 * changes what that test expects. The order is the one String.compareTo gives. A space sorts
	 * before a comma, hyphen or letter, so "Congo - CG" precedes "Congo, The Democratic Republic
	 * of the - CD" and "Guinea - GN" precedes "Guinea-Bissau - GW". Accented initials sort after
	 * Z, which puts "Côte d'Ivoire - CI" after "Czech Republic - CZ" and "Åland Islands - AX"
	 * last. The test expects "United States - US" to be selected at start.
	 */
	public static final String[] COUNTRIES = {
		"Afghanistan - AF", "Albania - AL", "Algeria - DZ", "American Samoa - AS", "Andorra - AD",
		"Angola - AO", "Anguilla - AI", "Antarctica - AQ", "Antigua and Barbuda - AG", "Argentina - AR",
		"Armenia - AM", "Aruba - AW", "Australia - AU", "Austria - AT", "Azerbaijan - AZ",
		"Bahamas - BS", "Bahrain - BH", "Bangladesh - BD", "Barbados - BB", "Belarus - BY",
		"Belgium - BE", "Belize - BZ", "Benin - BJ", "Bermuda - BM", "Bhutan - BT", "Bolivia - BO",
		"Bosnia and Herzegovina - BA", "Botswana - BW", "Bouvet Island - BV", "Brazil - BR",
		"British Indian Ocean Territory - IO", "Brunei Darussalam - BN", "Bulgaria - BG",
		"Burkina Faso - BF", "Burundi - BI", "Cambodia - KH", "Cameroon - CM", "Canada - CA",
		"Cape Verde - CV", "Cayman Islands - KY", "Central African Republic - CF", "Chad - TD",
		"Chile - CL", "China - CN", "Christmas Island - CX", "Cocos (Keeling) Islands - CC",
		"Colombia - CO", "Comoros - KM", "Congo - CG", "Congo, The Democratic Republic of the - CD",
		"Cook Islands - CK", "Costa Rica - CR", "Croatia - HR", "Cuba - CU", "Cyprus - CY",
		"Czech Republic - CZ", "Côte d'Ivoire - CI", "Denmark - DK", "Djibouti - DJ", "Dominica - DM",
		"Dominican Republic - DO", "Ecuador - EC", "Egypt - EG", "El Salvador - SV",
		"Equatorial Guinea - GQ", "Eritrea - ER", "Estonia - EE", "Ethiopia - ET",
		"Falkland Islands (Malvinas) - FK", "Faroe Islands - FO", "Fiji - FJ", "Finland - FI",
		"France - FR", "French Guiana - GF", "French Polynesia - PF", "French Southern Territories - TF",
		"Gabon - GA", "Gambia - GM", "Georgia - GE", "Germany - DE", "Ghana - GH", "Gibraltar - GI",
		"Greece - GR", "Greenland - GL", "Grenada - GD", "Guadeloupe - GP", "Guam - GU",
		"Guatemala - GT", "Guernsey - GG", "Guinea - GN", "Guinea-Bissau - GW", "Guyana - GY",
		"Haiti - HT", "Heard Island and McDonald Islands - HM", "Holy See (Vatican City State) - VA",
		"Honduras - HN", "Hong Kong - HK", "Hungary - HU", "Iceland - IS", "India - IN",
		"Indonesia - ID", "Iran, Islamic Republic of - IR", "Iraq - IQ", "Ireland - IE",
		"Isle of Man - IM", "Israel - IL", "Italy - IT", "Jamaica - JM", "Japan - JP", "Jersey - JE",
		"Jordan - JO", "Kazakhstan - KZ", "Kenya - KE", "Kiribati - KI",
		"Korea, Democratic People's Republic of - KP", "Korea, Republic of - KR", "Kuwait - KW",
		"Kyrgyzstan - KG", "Lao People's Democratic Republic - LA", "Latvia - LV", "Lebanon - LB",
		"Lesotho - LS", "Liberia - LR", "Libyan Arab Jamahiriya - LY", "Liechtenstein - LI",
		"Lithuania - LT", "Luxembourg - LU", "Macao - MO",
		"Macedonia, The Former Yugoslav Republic of - MK", "Madagascar - MG", "Malawi - MW",
		"Malaysia - MY", "Maldives - MV", "Mali - ML", "Malta - MT", "Marshall Islands - MH",
		"Martinique - MQ", "Mauritania - MR", "Mauritius - MU", "Mayotte - YT", "Mexico - MX",
		"Micronesia, Federated States of - FM", "Moldova, Republic of - MD", "Monaco - MC",
		"Mongolia - MN", "Montenegro - ME", "Montserrat - MS", "Morocco - MA", "Mozambique - MZ",
		"Myanmar - MM", "Namibia - NA", "Nauru - NR", "Nepal - NP", "Netherlands - NL",
		"Netherlands Antilles - AN", "New Caledonia - NC", "New Zealand - NZ", "Nicaragua - NI",
		"Niger - NE", "Nigeria - NG", "Niue - NU", "Norfolk Island - NF",
		"Northern Mariana Islands - MP", "Norway - NO", "Oman - OM", "Pakistan - PK", "Palau - PW",
		"Palestinian Territory, Occupied - PS", "Panama - PA", "Papua New Guinea - PG", "Paraguay - PY",
		"Peru - PE", "Philippines - PH", "Pitcairn - PN", "Poland - PL", "Portugal - PT",
		"Puerto Rico - PR", "Qatar - QA", "Romania - RO", "Russian Federation - RU", "Rwanda - RW",
		"Réunion - RE", "Saint Barthélemy - BL", "Saint Helena - SH", "Saint Kitts and Nevis - KN",
		"Saint Lucia - LC", "Saint Martin - MF", "Saint Pierre and Miquelon - PM",
		"Saint Vincent and the Grenadines - VC", "Samoa - WS", "San Marino - SM",
		"Sao Tome and Principe - ST", "Saudi Arabia - SA", "Senegal - SN", "Serbia - RS",
		"Seychelles - SC", "Sierra Leone - SL", "Singapore - SG", "Slovakia - SK", "Slovenia - SI",
		"Solomon Islands - SB", "Somalia - SO", "South Africa - ZA",
		"South Georgia and the South Sandwich Islands - GS", "Spain - ES", "Sri Lanka - LK",
		"Sudan - SD", "Suriname - SR", "Svalbard and Jan Mayen - SJ", "Swaziland - SZ", "Sweden - SE",
		"Switzerland - CH", "Syrian Arab Republic - SY", "Taiwan, Province of China - TW",
		"Tajikistan - TJ", "Tanzania, United Republic of - TZ", "Thailand - TH", "Timor-Leste - TL",
		"Togo - TG", "Tokelau - TK", "Tonga - TO", "Trinidad and Tobago - TT", "Tunisia - TN",
		"Turkey - TR", "Turkmenistan - TM", "Turks and Caicos Islands - TC", "Tuvalu - TV",
		"Uganda - UG", "Ukraine - UA", "United Arab Emirates - AE", "United Kingdom - GB",
		"United States - US", "United States Minor Outlying Islands - UM", "Uruguay - UY",
		"Uzbekistan - UZ", "Vanuatu - VU", "Venezuela - VE", "Viet Nam - VN",
		"Virgin Islands, British - VG", "Virgin Islands, U.S. - VI", "Wallis and Futuna - WF",
		"Western Sahara - EH", "Yemen - YE", "Zambia - ZM", "Zimbabwe - ZW", "Åland Islands - AX"
	};

	/**
	 * The state screen shows these after United States is chosen, in this order, and
	 * SurfyHotelsTest checks it by comparing the whole array. There are 51 entries: the 50 states
	 * plus "District of Columbia - DC", all alphabetical. Some codes also appear in COUNTRIES with
	 * another meaning, such as AL for Alabama and Albania or CA for California and Canada. Only an
	 * entry's full text, not its code alone, tells them apart, and the test selects choices by
	 * full text.
	 */
	public static final String[] US_STATES = {
		"Alabama - AL", "Alaska - AK", "Arizona - AZ", "Arkansas - AR", "California - CA",
		"Colorado - CO", "Connecticut - CT", "Delaware - DE", "District of Columbia - DC",
		"Florida - FL", "Georgia - GA", "Hawaii - HI", "Idaho - ID", "Illinois - IL", "Indiana - IN",
		"Iowa - IA", "Kansas - KS", "Kentucky - KY", "Louisiana - LA", "Maine - ME", "Maryland - MD",
		"Massachusetts - MA", "Michigan - MI", "Minnesota - MN", "Mississippi - MS", "Missouri - MO",
		"Montana - MT", "Nebraska - NE", "Nevada - NV", "New Hampshire - NH", "New Jersey - NJ",
		"New Mexico - NM", "New York - NY", "North Carolina - NC", "North Dakota - ND", "Ohio - OH",
		"Oklahoma - OK", "Oregon - OR", "Pennsylvania - PA", "Rhode Island - RI", "South Carolina - SC",
		"South Dakota - SD", "Tennessee - TN", "Texas - TX", "Utah - UT", "Vermont - VT",
		"Virginia - VA", "Washington - WA", "West Virginia - WV", "Wisconsin - WI", "Wyoming - WY"
	};

	/**
	 * The state screen shows these after Canada is chosen: the ten provinces and three territories
	 * in alphabetical order, as SurfyHotelsTest compares them. In that test every other country
	 * except the US leaves the state screen empty, and a France search then shows an empty state
	 * on the details screen. Codes overlap across lists, such as NL here for Newfoundland and
	 * Labrador and in COUNTRIES for the Netherlands.
	 */
	public static final String[] CA_STATES = {
		"Alberta - AB", "British Columbia - BC", "Manitoba - MB", "New Brunswick - NB",
		"Newfoundland and Labrador - NL", "Northwest Territories - NT", "Nova Scotia - NS",
		"Nunavut - NU", "Ontario - ON", "Prince Edward Island - PE", "Quebec - QC", "Saskatchewan - SK",
		"Yukon - YT"
	};
}
