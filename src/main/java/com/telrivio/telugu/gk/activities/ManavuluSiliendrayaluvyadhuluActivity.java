package com.telrivio.telugu.gk.activities;

/** The two-column table of GK topic 45, as GKTableActivity shows it. */
public class ManavuluSiliendrayaluvyadhuluActivity extends GKTableActivity {
}
