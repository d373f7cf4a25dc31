/*
 * Wraps a fixed list of autofill hint names, covering usernames and passwords and then postal,
 * card, person-name, phone, birth-date and one-time-code hints. Each name goes through
 * ContentTypes.wrapContentType in the static initializer, so all the calls run once, when the
 * class is first loaded. Only the results for password, emailAddress and phoneNumber are kept, in
 * the three public static fields.
 */
package app.core;

public final class AutofillHints {
   /**
    * Java runs static initializers in textual order, so this instance is built before the static
    * block assigns the three fields below.
    */
   public static final AutofillHints INSTANCE = new AutofillHints();
   public static final FixedValueSet passwordFixedValueSet;
   public static final FixedValueSet emailAddressFixedValueSet;
   public static final FixedValueSet phoneNumber;

   static {
      // Each call passes its hint string unchanged. Outside the three assignments, the returned
      // value is not kept anywhere in this class.
      ContentTypes.wrapContentType("username");
      // The final fields are each assigned exactly once, here in class initialization, and are
      // readable from then on.
      passwordFixedValueSet = ContentTypes.wrapContentType("password");
      emailAddressFixedValueSet = ContentTypes.wrapContentType("emailAddress");
      ContentTypes.wrapContentType("newUsername");
      ContentTypes.wrapContentType("newPassword");
      ContentTypes.wrapContentType("postalAddress");
      ContentTypes.wrapContentType("postalCode");
      ContentTypes.wrapContentType("creditCardNumber");
      ContentTypes.wrapContentType("creditCardSecurityCode");
      ContentTypes.wrapContentType("creditCardExpirationDate");
      ContentTypes.wrapContentType("creditCardExpirationMonth");
      ContentTypes.wrapContentType("creditCardExpirationYear");
      ContentTypes.wrapContentType("creditCardExpirationDay");
      ContentTypes.wrapContentType("addressCountry");
      ContentTypes.wrapContentType("addressRegion");
      ContentTypes.wrapContentType("addressLocality");
      ContentTypes.wrapContentType("streetAddress");
      ContentTypes.wrapContentType("extendedAddress");
      ContentTypes.wrapContentType("extendedPostalCode");
      ContentTypes.wrapContentType("personName");
      ContentTypes.wrapContentType("personGivenName");
      ContentTypes.wrapContentType("personFamilyName");
      ContentTypes.wrapContentType("personMiddleName");
      ContentTypes.wrapContentType("personMiddleInitial");
      ContentTypes.wrapContentType("personNamePrefix");
      ContentTypes.wrapContentType("personNameSuffix");
      phoneNumber = ContentTypes.wrapContentType("phoneNumber");
      ContentTypes.wrapContentType("phoneNumberDevice");
      ContentTypes.wrapContentType("phoneCountryCode");
      ContentTypes.wrapContentType("phoneNational");
      ContentTypes.wrapContentType("gender");
      ContentTypes.wrapContentType("birthDateFull");
      ContentTypes.wrapContentType("birthDateDay");
      ContentTypes.wrapContentType("birthDateMonth");
      ContentTypes.wrapContentType("birthDateYear");
      ContentTypes.wrapContentType("smsOTPCode");
   }
}
