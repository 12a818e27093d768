// Stand-in for com.google.firebase.Firebase (Firebase common KTX): the entry object the KTX extensions hang on.
// Firebase's services can't be had here; see the analytics, crashlytics and messaging stand-ins beside it.
package com.google.firebase

object Firebase
