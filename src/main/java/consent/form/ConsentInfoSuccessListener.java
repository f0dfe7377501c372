package consent.form;

/** Success listener for receiving updated consent information. */
public interface ConsentInfoSuccessListener {

  /** Called when updated consent information is available. */
  void onConsentInfoUpdateSuccess();
}
